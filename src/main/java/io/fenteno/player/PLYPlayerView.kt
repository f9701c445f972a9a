/*
 * A video view that owns one ExoPlayer, built with its own bandwidth meter, and plays a single URL
 * given to setup. The URL can be muted or unmuted, and looped or played once. The player is
 * attached to the view only inside setup, so play and pause act on a player that shows nothing
 * until setup runs. Controls are disabled, and any controller that appears is hidden again by a
 * visibility listener. release frees the player, and nothing here rebuilds it. onMeasure clamps
 * the measured size to optional minimum and maximum bounds before the normal measurement.
 */
package io.fenteno.player

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import io.fenteno.views.presentation.interfaces.PLYPlayerInterface

@OptIn(UnstableApi::class) class PLYPlayerView(context: Context) : PlayerView(context), PLYPlayerInterface {

    private var exoPlayer : ExoPlayer
    private var bandwidthMeter : DefaultBandwidthMeter
    /**
     * Each bound is ignored while it is zero or less, so all four start out disabled.
     */
    private var componentMaxWidth : Int = 0
    private var componentMinWidth : Int = 0
    private var componentMaxHeight : Int = 0
    private var componentMinHeight : Int = 0

    init {
        bandwidthMeter =  DefaultBandwidthMeter.Builder(context).build()
        exoPlayer =  ExoPlayer.Builder(context).setBandwidthMeter(bandwidthMeter).build()
    }

    /**
     * Hides the controller whenever it becomes visible, so playback controls never stay on screen.
     */
    private val controllerVisibilityListener = ControllerVisibilityListener {
        if (it == View.VISIBLE) {
            hideController()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var wSpec = widthMeasureSpec
        // Example: if the max width is 300 and the incoming size is 500, the spec becomes 300 and
        // keeps the original mode.
        if (this@PLYPlayerView.componentMaxWidth > 0 && this@PLYPlayerView.componentMaxWidth < View.MeasureSpec.getSize(widthMeasureSpec)) {
            val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
            wSpec = View.MeasureSpec.makeMeasureSpec(this@PLYPlayerView.componentMaxWidth, widthSpecMode)
        }
        // Compares against the already clamped wSpec, so when the minimum is larger than the
        // maximum, the minimum wins.
        if (this@PLYPlayerView.componentMinWidth > 0 && this@PLYPlayerView.componentMinWidth > View.MeasureSpec.getSize(wSpec)) {
            val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
            wSpec = View.MeasureSpec.makeMeasureSpec(this@PLYPlayerView.componentMinWidth, widthSpecMode)
        }
        var hSpec = heightMeasureSpec
        if (this@PLYPlayerView.componentMaxHeight > 0 && this@PLYPlayerView.componentMaxHeight < View.MeasureSpec.getSize(heightMeasureSpec)) {
            val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)
            hSpec = View.MeasureSpec.makeMeasureSpec(this@PLYPlayerView.componentMaxHeight, heightSpecMode)
        }
        if (this@PLYPlayerView.componentMinHeight > 0 && this@PLYPlayerView.componentMinHeight > View.MeasureSpec.getSize(hSpec)) {
            val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)
            hSpec = View.MeasureSpec.makeMeasureSpec(this@PLYPlayerView.componentMinHeight, heightSpecMode)
        }
        super.onMeasure(wSpec, hSpec)
    }

    override fun setup(url: String, contentMode: String, isMuted: Boolean, repeat: Boolean) {
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        // addMediaItem appends to the playlist, so calling setup twice queues a second item
        // instead of replacing the first.
        exoPlayer.addMediaItem(mediaItem)
        exoPlayer.playWhenReady = true
        exoPlayer.volume = when (isMuted) {
            true -> 0f
            false -> 1f
        }
        exoPlayer.repeatMode = when (repeat) {
            true -> Player.REPEAT_MODE_ALL
            false -> Player.REPEAT_MODE_OFF
        }

        // With playWhenReady set, playback starts on its own once preparation finishes.
        exoPlayer.prepare()

        // Only "fit" keeps the aspect ratio inside the bounds; anything else zooms to fill
        resizeMode = when (contentMode) {
            "fill" -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            "fit" -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            else -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }

        player = exoPlayer
        useController = false
        controllerAutoShow = false
        // A one-millisecond timeout makes any controller that does appear disappear almost
        // immediately.
        controllerShowTimeoutMs = 1
        setControllerVisibilityListener(controllerVisibilityListener)

    }

    override fun onDetachedFromWindow() {
        // Drops the listener before detaching so the view does not keep reacting to controller
        // changes while off screen.
        setControllerVisibilityListener(null)
        super.onDetachedFromWindow()
    }

    override fun play() {
        exoPlayer.play()
    }

    override fun pause() {
        exoPlayer.pause()
    }

    override fun release() {
        // The player is not recreated here, so this view cannot play again after release.
        exoPlayer.release()
    }

}
