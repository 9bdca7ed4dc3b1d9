/*
 * Builds a new ProfileDataSource on each getDataSource call, so every source it creates starts
 * from the same user and section list.
 */
package tv.gatsby.app.ui.main.profile

import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.User
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSource
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSourceFactory

class ProfileDataSourceFactory(
    private val user: User,
    private val sections: List<SectionData>
) : BasePageKeyedDataSourceFactory<Int, SectionData>() {

    override fun getDataSource(): BasePageKeyedDataSource<Int, SectionData> =
        ProfileDataSource(user, sections)
}
