/*
 * Shows a full-screen dialog for signing in or, when built with the sign-up flag, for registering.
 * newInstance stores the flag in the arguments bundle and it is read lazily from there. signIn and
 * register hand the entered values to LoginService's launcher. openSignUp replaces the dialog with
 * a sign-up instance.
 */
package app.text

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.util.PatternsCompat
import androidx.fragment.app.FragmentManager
import com.ellevan.secure.R
import com.ellevan.secure.ElleVanActivity
import com.ellevan.secure.service.LoginService
import org.jetbrains.anko.AnkoContext

class LoginDialogFragment : AppCompatDialogFragment() {

	/**
	 * Falls back to sign-in when there are no arguments or the key is missing.
	 */
	private val signUp: Boolean by lazy {
		arguments?.getBoolean(F_SIGN_UP, false) ?: false
	}

	/**
	 * The mode flag as the Java builders and listeners read it.
	 */
	fun isSignUp(): Boolean = signUp

	override fun getTheme(): Int = R.style.DialogTheme

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LoginDialogBuilder().createView(AnkoContext.create(requireActivity(), this))

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Stretches the dialog window to fill the screen, and throws if the dialog or its window
		// is null.
		requireNotNull(requireNotNull(dialog).window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		// Prefills the username with the stored email only in sign-in mode and only on first
		// creation, so saved state is not overwritten.
		if (!signUp && savedInstanceState == null) {
			val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
			(this.view?.findViewById<View>(R.id.username) as EditText).setText(preferences.getString("email", ""))
		}

	}

	fun showSafely(fragmentManager: FragmentManager) {
		// show throws IllegalStateException once the manager has saved its state, and in that case
		// the dialog is simply not shown.
		try {
			show(fragmentManager, tag)
		} catch (e: IllegalStateException) {
		}
	}

	fun signIn(username: String, password: String) {
		LoginService.launcher.startLogin(requireActivity(), username, password)
	}

	fun register(username: String, password: String, firstName: String, lastName: String) {
		// Any username that fails the email pattern goes no further, and an ElleVanActivity host
		// shows an error instead.
		if (PatternsCompat.EMAIL_ADDRESS.matcher(username).matches()) {
			LoginService.launcher.startLoginWithDetails(requireActivity(), username, password, firstName, lastName)
		} else {
			(activity as? ElleVanActivity)?.showError("Please enter a valid email address")
		}
	}

	/**
	 * Replaces this sign-in dialog with the sign-up form.
	 */
	fun openSignUp() {
		// The manager is taken before dismiss so the sign-up dialog can still be shown through it.
		val manager = parentFragmentManager
		dismiss()
		newInstance(true).showSafely(manager)
	}

	fun openPasswordReset() {
		com.ellevan.secure.util.openUrl(requireContext(), getString(R.string.password_reset_url))
	}

	companion object {
		val F_SIGN_UP = "signUp"

		fun newInstance(signUp: Boolean) = LoginDialogFragment().apply {
			arguments = Bundle().apply {
				putBoolean(F_SIGN_UP, signUp)
			}
		}
	}
}
