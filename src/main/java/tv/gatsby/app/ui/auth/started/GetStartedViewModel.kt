/*
 * Runs the Google and Facebook sign-in flows for the get-started screen and reports their outcome
 * to the view through SingleLiveEvent fields. Each provider result becomes a Firebase credential,
 * which is used to sign in with Firebase. The signed-in result and the provider name then go to
 * userRepository.completeSignIn, and the returned user decides between goToMain and
 * goToProfileSetup. isProcessing is the shared guard: both entry points return early while it is
 * true, and the shown completion paths set it back to false. The view must pass activity results
 * to handleGoogleSignInResult or handleFacebookSignInResult for a flow to finish.
 */
package tv.gatsby.app.ui.auth.started

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import tv.gatsby.app.R
import tv.gatsby.app.model.FirebaseProvider
import tv.gatsby.app.model.User
import tv.gatsby.app.model.UserProfileStep
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.analytics.Segment
import tv.gatsby.app.utils.liveData.SingleLiveEvent
import tv.gatsby.app.repository.UserRepository

class GetStartedViewModel(application: Application) : BaseViewModel(application) {

    var errorMessage = SingleLiveEvent<String>()
    var goToMain = SingleLiveEvent<Void>()
    /**
     * Carries the user's profileStep, so observers can receive null when the user has none.
     */
    var goToProfileSetup = SingleLiveEvent<Int>()
    val launchGoogleLogin = SingleLiveEvent<Void>()
    var isProcessing = SingleLiveEvent<Boolean>()
    private var callbackManager: CallbackManager? = null

    var googleSignInClient: GoogleSignInClient? = null

    @Inject
    lateinit var userRepository: UserRepository

    init {
        // Fills userRepository, which both Firebase sign-in paths use, so this must run before any
        // flow starts.
        app.appComponent.inject(this)
    }

    fun signInWithGoogle() {

        // Ignores repeated taps while a sign-in is already running.
        if (isProcessing.value == true) return
        isProcessing.value = true

        // The client is built once and reused on later attempts. It requests an ID token for the
        // web client id because firebaseAuthWithGoogle needs that token to build the Firebase
        // credential.
        if (googleSignInClient == null) {
            // Configure Google Sign In
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(app.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

            googleSignInClient = GoogleSignIn.getClient(app, gso)
        }

        // The view observes this event and starts the sign-in intent from googleSignInClient. The
        // flow resumes when the view passes the result to handleGoogleSignInResult.
        launchGoogleLogin.call()
    }

    fun handleGoogleSignInResult(data: Intent?) {
        // The Task returned from this call is always completed, no need to attach
        // a listener.
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // Google Sign In was successful, authenticate with Firebase
            val account = task.getResult(ApiException::class.java)
            Log.d(SIGN_IN_TAG, "firebaseAuthWithGoogle:" + account!!.id)
            firebaseAuthWithGoogle(account.idToken!!)
        } catch (e: ApiException) {
            // Google Sign In failed, update UI appropriately
            Log.w(SIGN_IN_TAG, "Google sign in failed", e)
            // A cancelled sign-in shows no message, but isProcessing is still reset below, so the
            // button works again.
            if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) errorMessage.value =
                e.localizedMessage // if the user cancels, we dont want to show an error
            isProcessing.value = false
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)

        // Firebase and repository work runs on the IO dispatcher, so every result here is sent
        // with postValue rather than by assigning value.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val task = Firebase.auth.signInWithCredential(credential)
                val result = task.await()
                val body = mapOf("provider" to FirebaseProvider.GOOGLE.value)
                val response = userRepository.completeSignIn(result, body)
                response.data?.let { user ->
                    goToNextPage(user)
                }
                // This is posted whether or not data was present, so a successful response also
                // delivers its errorMessage to observers.
                errorMessage.postValue(response.errorMessage)
                isProcessing.postValue(false)

                Log.d(SIGN_IN_TAG, "googleSignInWithCredential:success")
            } catch (e: Exception) {
                Log.w(SIGN_IN_TAG, "googleSignInWithCredential:failure", e)
                errorMessage.postValue(e.localizedMessage)
                isProcessing.postValue(false)
            }
        }
    }

    fun signInWithFacebook(fragment: Fragment) {
        if (isProcessing.value == true) return
        isProcessing.value = true

        if (callbackManager == null) {
            // A single CallbackManager is kept across attempts because handleFacebookSignInResult
            // must forward results to the same instance the callback is registered on.
            callbackManager = CallbackManager.Factory.create()
        }

        LoginManager.getInstance()
            .logInWithReadPermissions(fragment, callbackManager!!, listOf("email", "public_profile"))
        // Outcomes arrive here only after the view forwards the activity result through
        // handleFacebookSignInResult.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    Log.d(SIGN_IN_TAG, "facebook:onSuccess:$loginResult")
                    handleFacebookAccessToken(loginResult.accessToken)
                }

                override fun onCancel() {
                    Log.d(SIGN_IN_TAG, "facebook:onCancel")
                    isProcessing.postValue(false)
                }

                override fun onError(exception: FacebookException) {
                    Log.d(SIGN_IN_TAG, "facebook:onError", exception)
                    errorMessage.postValue(exception.localizedMessage)
                    isProcessing.postValue(false)
                }
            })
    }

    fun handleFacebookSignInResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If no Facebook flow has started yet, callbackManager is null and the result is dropped.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d(SIGN_IN_TAG, "handleFacebookAccessToken:$token")

        val credential = FacebookAuthProvider.getCredential(token.token)
        // The raw Facebook token is stored on the repository before the Firebase sign-in starts,
        // so it is set even if that sign-in fails.
        userRepository.fbAccessToken = token.token

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val task = Firebase.auth.signInWithCredential(credential)
                val result = task.await()
                val body = mapOf("provider" to FirebaseProvider.FACEBOOK.value)
                val response = userRepository.completeSignIn(result, body)
                response.data?.let { user ->
                    goToNextPage(user)
                }
                errorMessage.postValue(response.errorMessage)
                isProcessing.postValue(false)

                Log.d(SIGN_IN_TAG, "facebookSignInWithCredential:success")
            } catch (e: Exception) {
                Log.w(SIGN_IN_TAG, "facebookSignInWithCredential:failure", e)
                errorMessage.postValue(e.localizedMessage)
                isProcessing.postValue(false)

            }
        }
    }

    private fun goToNextPage(user: User) {
        // A null profileStep gives null here, which never matches, so that user goes to profile
        // setup with null. For example, if profileStep equals UserProfileStep.COMPLETE.value the
        // user goes to main. Any other value, such as a lower step number, is forwarded so the
        // setup screen can resume at that step.
        if (user.profileStep?.toInt() == UserProfileStep.COMPLETE.value) {
            goToMain.postValue(null)
        } else {
            goToProfileSetup.postValue(user.profileStep)
        }
    }

    fun trackScreenViewed() {
        // Records a screen view under the LOGIN_CHOICES name.
        Segment.trackScreen(Segment.ScreenName.LOGIN_CHOICES)
    }

    companion object {
        /**
         * Log tag shared by the Google and Facebook flows.
         */
        const val SIGN_IN_TAG = "SignIn"
    }

}
