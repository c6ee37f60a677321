/*
 * Base of the flip-clock fragments: a plain Fragment that keeps the view it inflated in rootView.
 */
package com.selnora.battery.ui.main.activity.anim.one

import android.view.View
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
    var rootView: View? = null
}
