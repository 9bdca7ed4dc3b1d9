/*
 * Creates a fresh RecommendMediumDataSource whenever the base factory needs one. Every instance
 * gets the same search params object and the same recommend list.
 */
package tv.gatsby.app.ui.main.search.media

import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.RecommendMedium
import tv.gatsby.app.model.SearchMediaParams
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSource
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSourceFactory

class RecommendMediumDataSourceFactory(
    private val searchParams: SearchMediaParams,
    private val recommends: List<RecommendMedium>
) : BasePageKeyedDataSourceFactory<Int, Medium>(){

    override fun getDataSource(): BasePageKeyedDataSource<Int, Medium> =
        RecommendMediumDataSource(searchParams, recommends)
}
