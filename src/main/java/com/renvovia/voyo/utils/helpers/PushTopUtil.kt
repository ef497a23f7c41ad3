package com.renvovia.voyo.utils.helpers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.renvovia.voyo.databinding.PushBreakingTopBinding
import com.renvovia.voyo.utils.classes.pushdata.PushMailing
import com.renvovia.voyo.utils.classes.pushdata.PushObject

/**
 * The top of a push message (PushActivity): the mailing's name in its colour, then the message's
 * first three parts, its title, image and text (push_breaking_top). The parts after them are
 * PushActivity's.
 */
class PushTopUtil(
    private val openPushUrlHelper: OpenPushUrlHelper,
    private val push: List<PushObject?>,
    private val activity: Activity,
    private val mailing: PushMailing
) {

    fun getPushTopHolder(): View {
        val binding = PushBreakingTopBinding.inflate(LayoutInflater.from(activity))
        val top = push.take(3).filterNotNull()

        binding.breakingTopic.text = mailing.title
        GlobalHelper.validateColor(mailing.color)?.let { binding.breakingTopic.setBackgroundColor(it) }

        val title = top.firstOrNull { it.type == "title" }
        binding.breakingTitle.text = title?.title?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        title?.let { openPushUrlHelper.setOnClickListener(binding.breakingTitle, it.clickUrlMobile) }

        val message = top.firstOrNull { it.type == "message" }
        binding.breakingMessage.text = message?.message?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        message?.let { openPushUrlHelper.setOnClickListener(binding.breakingMessage, it.clickUrlMobile) }

        val image = top.firstOrNull { it.type == "image" }
        val src = image?.image?.src
        if (src != null) {
            // The image address has PLACEHOLDER where its size goes, as in PushActivity.
            Glide.with(activity).load(src.replace("PLACEHOLDER", "640x360")).into(binding.breakingImage)
            binding.playTitleRow.text = image.image.title
            openPushUrlHelper.setOnClickListener(binding.breakingImage, image.clickUrlMobile)
        } else {
            binding.breakingImage.visibility = View.GONE
            binding.playTitleRow.visibility = View.GONE
        }
        return binding.root
    }
}
