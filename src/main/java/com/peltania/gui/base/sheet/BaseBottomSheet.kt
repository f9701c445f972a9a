/*
 * Base for bottom-sheet dialogs: it records the app's current activity on attach, passes fragment
 * arguments to subclasses through onBundle, and relays its create and destroy events to registered
 * SheetLifecycle listeners. Listeners get onCreate in the fragment's onCreate, or right at
 * registration if the sheet is already added. All of them get onDestroy, and then the list is
 * emptied.
 */
package com.peltania.gui.base.sheet

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.peltania.AppApplication
import com.peltania.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    /**
     * Taken from AppApplication.getActivity() in onAttach, not from the context given there, and
     * null until then.
     */
    private var compactActivity: AppCompatActivity? = null

    private val sheetLifecycleStack = ArrayList<SheetLifecycle>()

    abstract fun onBundle(bundle: Bundle?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.compactActivity = AppApplication.getActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doLifecycleOnCreate(sheetLifecycleStack)
        onBundle(arguments)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A sheet already added, or a manager that has saved state or is destroyed, makes this a
        // no-op, so a double call or a call after state saving does not throw from the commit.
        if (!isAdded && !manager.isStateSaved && !manager.isDestroyed)
            super.show(manager, tag)
    }

    override fun getTheme() = R.style.BottomSheetDialog
    fun getOwner(): LifecycleOwner {
        // viewLifecycleOwner is only available while a view exists, so without a view the fragment
        // itself is the owner.
        if (view != null && viewLifecycleOwner != null)
            return viewLifecycleOwner
        return this
    }

    protected fun getCompactActivity() = compactActivity

    fun registerSheetLifecycleCallbacks(sheetLifecycle: SheetLifecycle?) {
        if (sheetLifecycle != null) {
            synchronized(sheetLifecycleStack) {
                sheetLifecycleStack.add(sheetLifecycle)
                if (isAdded)
                    sheetLifecycle.onCreate()
            }
        }
    }

    @Synchronized
    private fun doLifecycleOnCreate(sheetLifecycleStack: ArrayList<SheetLifecycle>?) {
        sheetLifecycleStack?.let {
            if (!sheetLifecycleStack.isEmpty()) {
                for (sheetLifecycle in sheetLifecycleStack)
                    sheetLifecycle.onCreate()
            }
        }
    }

    @Synchronized
    private fun doLifecycleOnDestroy(sheetLifecycleStack: ArrayList<SheetLifecycle>?) {
        sheetLifecycleStack?.let {
            if (!sheetLifecycleStack.isEmpty()) {
                for (sheetLifecycle in sheetLifecycleStack)
                    sheetLifecycle.onDestroy()
                // Emptied after notifying so each listener gets onDestroy once and is not held
                // past the sheet.
                sheetLifecycleStack.clear()
            }
        }
    }


    override fun onDestroy() {
        doLifecycleOnDestroy(sheetLifecycleStack)
        super.onDestroy()
    }

    interface SheetLifecycle {
        fun onCreate() {}
        fun onDestroy() {}
    }
}
