package tv.gatsby.app.utils.binding.player

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlin.jvm.JvmStatic

/**
 * One ExoPlayer per video item, kept by the item's videoId, so lists of media (post feed, media
 * browser) can play one video at a time and pause, mute or release the others from outside.
 */
object PlayerViewBindingAdapter {

    private val players = HashMap<String, ExoPlayer>()

    private var currentPlayer: ExoPlayer? = null

    /**
     * Prepares the video of an item. A local file (uri, e.g. a downloaded copy of a post video) is
     * played in preference to the remote url. The thumbnail stays until the video plays, the
     * progress bar shows while buffering and the play mark while not playing.
     */
    @JvmStatic
    @BindingAdapter(
        "videoUri", "videoUrl", "playerStateCallback", "progressBar", "thumbnailContainer",
        "videoId", "playMark", "autoPlay"
    )
    fun loadVideo(
        playerView: StyledPlayerView,
        uri: Uri?,
        url: String?,
        callback: PlayerStateCallback?,
        progressBar: ProgressBar,
        thumbnailContainer: ConstraintLayout,
        videoId: String?,
        playMark: AppCompatImageView,
        autoPlay: Boolean
    ) {
        thumbnailContainer.visibility = View.VISIBLE
        playMark.visibility = View.VISIBLE
        progressBar.visibility = View.GONE

        val source = uri ?: url?.let { Uri.parse(it) }
        if (videoId == null || source == null) {
            playerView.player = null
            return
        }
        releaseRecycledPlayers(videoId)

        val player = ExoPlayer.Builder(playerView.context).build()
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                progressBar.visibility =
                    if (playbackState == Player.STATE_BUFFERING && player.playWhenReady) View.VISIBLE
                    else View.GONE
                if (playbackState == Player.STATE_ENDED) {
                    callback?.onFinishedPlaying(player)
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                playMark.visibility = if (isPlaying) View.GONE else View.VISIBLE
                if (isPlaying) {
                    thumbnailContainer.visibility = View.GONE
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                progressBar.visibility = View.GONE
                playMark.visibility = View.VISIBLE
            }
        })
        player.setMediaItem(MediaItem.fromUri(source))
        player.playWhenReady = autoPlay
        player.prepare()

        playerView.useController = false
        playerView.player = player
        players[videoId] = player
        if (autoPlay) {
            currentPlayer = player
        }
    }

    /**
     * Toggles the current video: pauses it when playing, otherwise plays it (from the start when
     * it had ended).
     */
    fun playAndPauseCurrentPlayingVideo() {
        val player = currentPlayer ?: return
        if (player.isPlaying) {
            player.pause()
        } else {
            play(player)
        }
    }

    fun pauseCurrentPlayingVideo() {
        currentPlayer?.pause()
    }

    fun muteCurrentPlayer(isMuted: Boolean) {
        currentPlayer?.volume = if (isMuted) 0f else 1f
    }

    /**
     * Plays the video of videoId and pauses every other one.
     */
    fun playIndexThenPausePreviousPlayer(videoId: String, isMuted: Boolean) {
        val player = players[videoId] ?: return
        players.values.filter { it !== player }.forEach { it.pause() }
        player.volume = if (isMuted) 0f else 1f
        play(player)
        currentPlayer = player
    }

    fun pausePlayers(videoIds: List<String>) {
        videoIds.forEach { players[it]?.pause() }
    }

    /**
     * Frees the player of an item whose view is recycled; the next bind creates a new one.
     */
    fun releaseRecycledPlayers(videoId: String) {
        val player = players.remove(videoId) ?: return
        if (player === currentPlayer) {
            currentPlayer = null
        }
        player.release()
    }

    fun releaseAllPlayers() {
        players.values.forEach { it.release() }
        players.clear()
        currentPlayer = null
    }

    private fun play(player: ExoPlayer) {
        if (player.playbackState == Player.STATE_ENDED) {
            player.seekTo(0)
        }
        player.play()
    }
}
