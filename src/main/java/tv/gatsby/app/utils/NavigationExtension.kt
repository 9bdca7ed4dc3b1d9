package tv.gatsby.app.utils

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives every bottom navigation tab its own NavHostFragment (one graph of navGraphIds each, in
 * containerId), so each tab keeps its own back stack. The menu item ids must be the graphs' ids.
 *
 * The first tab is the home of the app: the other tabs are put on the fragment back stack above
 * it, so back on the root of another tab returns to the first tab. A deep link in intent selects
 * the tab whose graph handles it. The returned LiveData holds the NavController of the selected
 * tab.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    // graph id (= menu item id) -> fragment tag, in tab order
    val tabTags = LinkedHashMap<Int, String>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val navHostFragment = findOrAddNavHostFragment(fragmentManager, tag, navGraphId, containerId)
        val graphId = navHostFragment.navController.graph.id
        tabTags[graphId] = tag

        if (selectedItemId == graphId) {
            selectedNavController.value = navHostFragment.navController
            fragmentManager.beginTransaction()
                .attach(navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commitNow()
        } else {
            fragmentManager.beginTransaction()
                .detach(navHostFragment)
                .commitNow()
        }
    }

    val firstGraphId = tabTags.keys.first()
    val firstTag = tabTags.getValue(firstGraphId)
    var selectedTag = tabTags[selectedItemId]

    setOnItemSelectedListener { item ->
        val newTag = tabTags[item.itemId]
        if (fragmentManager.isStateSaved || newTag == null) {
            return@setOnItemSelectedListener false
        }
        if (newTag != selectedTag) {
            // Back to the first tab alone: this undoes the transaction that showed the current tab.
            fragmentManager.popBackStack(firstTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val selectedFragment = fragmentManager.findFragmentByTag(newTag) as NavHostFragment

            if (newTag != firstTag) {
                // After the pop only the first tab is attached.
                fragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)
                    .detach(fragmentManager.findFragmentByTag(firstTag)!!)
                    .addToBackStack(firstTag)
                    .commit()
            }
            selectedTag = newTag
            selectedNavController.value = selectedFragment.navController
        }
        true
    }

    // Selecting the current tab again goes back to the start of its graph.
    setOnItemReselectedListener { item ->
        val tag = tabTags[item.itemId] ?: return@setOnItemReselectedListener
        val navController = (fragmentManager.findFragmentByTag(tag) as NavHostFragment).navController
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    tabTags.forEach { (graphId, tag) ->
        val navHostFragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment
        if (navHostFragment.navController.handleDeepLink(intent) && selectedItemId != graphId) {
            selectedItemId = graphId
        }
    }

    // Back on the root of another tab pops the first-tab entry: select the first tab again.
    fragmentManager.addOnBackStackChangedListener {
        if (selectedTag != firstTag && !fragmentManager.isOnBackStack(firstTag)) {
            selectedItemId = firstGraphId
        }
        // A tab whose controller lost its destination (after a restore) starts its graph again.
        selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) {
                controller.navigate(controller.graph.id)
            }
        }
    }

    return selectedNavController
}

private fun findOrAddNavHostFragment(
    fragmentManager: FragmentManager,
    tag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(tag) as? NavHostFragment)?.let { return it }

    val navHostFragment = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction()
        .add(containerId, navHostFragment, tag)
        .commitNow()
    return navHostFragment
}

private fun FragmentManager.isOnBackStack(name: String): Boolean =
    (0 until backStackEntryCount).any { getBackStackEntryAt(it).name == name }
