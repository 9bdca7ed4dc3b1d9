package tv.gatsby.app.utils.binding.player

import com.google.android.exoplayer2.Player

/**
 * Told by PlayerViewBindingAdapter when a video of a list has played to its end.
 */
interface PlayerStateCallback {
    fun onFinishedPlaying(player: Player)
}
