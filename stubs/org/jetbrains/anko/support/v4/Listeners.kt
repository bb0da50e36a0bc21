// Stands in for Anko's support-v4 listeners (org.jetbrains.anko.support.v4): a page change listener
// whose onPageSelected calls the function given to it.
@file:JvmName("SupportV4ListenersKt")

package org.jetbrains.anko.support.v4

import androidx.viewpager.widget.ViewPager

class __ViewPager_OnPageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    private var _onPageSelected: ((Int) -> Unit)? = null

    override fun onPageSelected(position: Int) {
        _onPageSelected?.invoke(position)
    }

    fun onPageSelected(listener: (Int) -> Unit) {
        _onPageSelected = listener
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
