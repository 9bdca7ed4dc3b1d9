package tv.gatsby.app.utils.actionMode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.MenuRes

/**
 * Starts a primary (contextual action bar) ActionMode with a given menu, and reports its item
 * clicks and its end to an OnActionItemClickListener. Subclasses adjust the menu in
 * onCreateActionMode after calling super.
 */
open class PrimaryActionModeCallback : ActionMode.Callback {

    interface OnActionItemClickListener {
        fun onActionItemClick(item: MenuItem)
        fun onDestroyActionMode()
    }

    private var mode: ActionMode? = null

    @MenuRes
    private var menuResId: Int = 0
    private var onActionItemClickListener: OnActionItemClickListener? = null

    fun setOnActionItemClickListener(listener: OnActionItemClickListener?) {
        onActionItemClickListener = listener
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        this.mode = mode
        mode.menuInflater.inflate(menuResId, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

    /**
     * The mode ends after any item click.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        onActionItemClickListener?.onActionItemClick(item)
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        this.mode = null
        menuResId = 0
        onActionItemClickListener?.onDestroyActionMode()
    }

    /**
     * A mode already running is replaced by the new one.
     */
    fun startActionMode(view: View, @MenuRes menuResId: Int) {
        finishActionMode()
        this.menuResId = menuResId
        view.startActionMode(this, ActionMode.TYPE_PRIMARY)
    }

    /**
     * Returns true when a running mode was finished (so a back press is consumed).
     */
    fun finishActionMode(): Boolean {
        val running = mode ?: return false
        running.finish()
        return true
    }
}
