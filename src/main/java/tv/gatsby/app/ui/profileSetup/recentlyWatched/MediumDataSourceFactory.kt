/*
 * Creates MediumDataSource instances for paging from a single search parameter object.
 */
package tv.gatsby.app.ui.profileSetup.recentlyWatched

import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.SearchMediaParams
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSource
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSourceFactory

class MediumDataSourceFactory(private val searchParams: SearchMediaParams) : BasePageKeyedDataSourceFactory<Int, Medium>() {
    /**
     * Each new source shares the same searchParams object, so page changes made by one are visible
     * to the others.
     */
    override fun getDataSource(): BasePageKeyedDataSource<Int, Medium> = MediumDataSource(searchParams)
}
