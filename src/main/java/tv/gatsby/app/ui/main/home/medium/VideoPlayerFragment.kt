/*
 * Plays a video from navigation arguments, using an embedded YouTube view for YouTube links and an
 * ExoPlayer view for any other URL. initView shows one view and hides the other. The YouTube path
 * waits for the player's onReady before loading the id parsed from the URL, while the other path
 * builds a progressive media source and starts playback at once. onDestroyView releases the
 * ExoPlayer before the binding is dropped.
 */
package tv.gatsby.app.ui.main.home.medium

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import java.util.regex.Pattern
import tv.gatsby.app.databinding.FragmentVideoPlayerBinding
import tv.gatsby.app.ui.base.ui.BaseFragment
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.visible

class VideoPlayerFragment : BaseFragment() {
    private var _binding: FragmentVideoPlayerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private val args: VideoPlayerFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentVideoPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release must run while the binding still exists, since the player is reached through
        // playerView; on the YouTube path no player is set, and this step does nothing.
        _binding?.playerView?.player?.release()
        _binding?.playerView?.player = null
        _binding = null
    }

    override fun initView() {
        if (args.isYoutube) {
            binding.youtubeView.visible()
            binding.playerView.gone()
            // Removing the view first ensures it is registered only once as an observer of the
            // view lifecycle.
            viewLifecycleOwner.lifecycle.removeObserver(binding.youtubeView)
            viewLifecycleOwner.lifecycle.addObserver(binding.youtubeView)
            binding.youtubeView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    // A URL that does not match yields an empty video id.
                    youTubePlayer.loadVideo(videoId = getVideoId(args.videoUrl), startSeconds = 0f)
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    Log.d("Video Error: -", error.name)
                }
            })
        } else {
            binding.playerView.visible()
            binding.youtubeView.gone()
            val mediaSource: MediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(binding.playerView.context))
                .createMediaSource(MediaItem.fromUri(args.videoUrl))

            binding.playerView.run {
                // Keeps the last frame on screen when the player is reset.
                setKeepContentOnPlayerReset(true)
                useController = true
                player = ExoPlayer.Builder(context).build().apply {
                    playWhenReady = true
                    repeatMode = Player.REPEAT_MODE_OFF
                    setMediaSource(mediaSource)
                    prepare()
                }
            }
        }
    }

    private fun getVideoId(videoUri: String): String {
        val regex = "https?://(?:www\\.)?youtu(?:\\.be/|be\\.com/(?:watch\\?v=|v/|embed/|user/(?:[\\w#]+/)+))([^&#?\\n]+)"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(videoUri)
        return if (matcher.find()) matcher.group(1) ?: "" else ""
    }
}
