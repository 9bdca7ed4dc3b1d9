// Stand-in for Firebase Auth (not served here): an in-memory user store for this process.
// Email/password accounts, Google and Facebook sign-in (see AuthCredential.claims), linking and
// unlinking of sign-in methods, sign-out and password reset mails (recorded, not sent). Every call
// returns a Task that is already complete; a failure is a FirebaseException with a message.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.util.UUID

class FirebaseAuth private constructor() {

    internal class Account(val uid: String) {
        var email: String? = null
        var password: String? = null
        var displayName: String? = null
        var photoUrl: String? = null
        /** Linked sign-in methods: provider id -> the user's id at that provider (the email for "password"). */
        val providers = LinkedHashMap<String, String>()
        val user by lazy { FirebaseUser(this) }
    }

    private val accounts = LinkedHashMap<String, Account>()
    private var current: Account? = null
    private val resetEmails = mutableListOf<String>()

    /** The signed-in user, null when signed out. */
    val currentUser: FirebaseUser? get() = synchronized(lock) { current?.user }

    /** The addresses sendPasswordResetEmail accepted, oldest first (nothing is sent from here). */
    val sentPasswordResetEmails: List<String> get() = synchronized(lock) { resetEmails.toList() }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        checkEmailAndPassword(email, password)
        if (byEmail(email) != null) fail("The email address is already in use by another account.")
        val account = newAccount()
        account.email = email
        account.password = password
        account.providers[EmailAuthProvider.PROVIDER_ID] = email
        current = account
        AuthResult(account.user, AdditionalUserInfo(EmailAuthProvider.PROVIDER_ID, isNewUser = true))
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = task {
        signInWithPassword(email, password)
    }

    /**
     * A Google or Facebook credential signs in the user linked to the account its token names, or
     * creates that user on first use (failing when another user already has the token's email).
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = task {
        val claims = credential.claims()
        val sub = claims["sub"]!!
        var account = accounts.values.firstOrNull { it.providers[credential.providerId] == sub }
        val isNew = account == null
        if (account == null) {
            claims["email"]?.let { if (byEmail(it) != null) fail(COLLISION) }
            account = newAccount()
            account.providers[credential.providerId] = sub
            fillProfile(account, credential.providerId, claims)
        }
        current = account
        AuthResult(account.user, AdditionalUserInfo(credential.providerId, isNew))
    }

    fun sendPasswordResetEmail(email: String): Task<Void?> = task {
        accountWithPassword(email) ?: fail(NO_USER)
        resetEmails.add(email)
        null
    }

    fun signOut() {
        synchronized(lock) { current = null }
    }

    internal fun link(account: Account, credential: AuthCredential): Task<AuthResult> = task {
        val providerId = credential.providerId
        if (account.providers.containsKey(providerId)) fail("User has already been linked to the given provider.")
        if (providerId == EmailAuthProvider.PROVIDER_ID) {
            val email = credential.email ?: ""
            val password = credential.password ?: ""
            checkEmailAndPassword(email, password)
            if (byEmail(email).let { it != null && it !== account }) fail("The email address is already in use by another account.")
            account.providers[providerId] = email
            account.password = password
            if (account.email == null) account.email = email
        } else {
            val claims = credential.claims()
            val sub = claims["sub"]!!
            if (accounts.values.any { it !== account && it.providers[providerId] == sub }) {
                fail("This credential is already associated with a different user account.")
            }
            account.providers[providerId] = sub
            fillProfile(account, providerId, claims)
        }
        AuthResult(account.user, AdditionalUserInfo(providerId, isNewUser = false))
    }

    internal fun unlink(account: Account, providerId: String): Task<AuthResult> = task {
        account.providers.remove(providerId) ?: fail("User was not linked to an account with the given provider.")
        if (providerId == EmailAuthProvider.PROVIDER_ID) account.password = null
        AuthResult(account.user, null)
    }

    private fun signInWithPassword(email: String, password: String): AuthResult {
        val account = accountWithPassword(email) ?: fail(NO_USER)
        if (account.password != password) fail("The password is invalid.")
        current = account
        return AuthResult(account.user, AdditionalUserInfo(EmailAuthProvider.PROVIDER_ID, isNewUser = false))
    }

    private fun fillProfile(account: Account, providerId: String, claims: Map<String, String?>) {
        if (account.email == null) account.email = claims["email"]
        if (account.displayName == null) account.displayName = claims["name"]
        if (account.photoUrl == null) account.photoUrl = claims["picture"]
    }

    private fun byEmail(email: String) = accounts.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    private fun accountWithPassword(email: String) =
        accounts.values.firstOrNull { it.providers[EmailAuthProvider.PROVIDER_ID].equals(email, ignoreCase = true) }

    private fun newAccount(): Account {
        val account = Account(UUID.randomUUID().toString().replace("-", "").take(28))
        accounts[account.uid] = account
        return account
    }

    private fun checkEmailAndPassword(email: String, password: String) {
        if (!EMAIL.matches(email)) fail("The email address is badly formatted.")
        if (password.length < 6) fail("The given password is invalid. Password should be at least 6 characters.")
    }

    private fun <T> task(block: () -> T): Task<T> = try {
        Tasks.forResult(synchronized(lock) { block() })
    } catch (e: FirebaseException) {
        Tasks.forException(e)
    }

    private fun fail(message: String): Nothing = throw FirebaseException(message)

    companion object {
        internal val lock = Any()
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private const val NO_USER = "There is no user record corresponding to this email."
        private const val COLLISION = "An account already exists with the same email address but different sign-in credentials."
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        /** Tests use this to empty the user store: no users, signed out, no recorded reset mails. */
        @JvmStatic
        fun reset() = synchronized(lock) {
            instance.accounts.clear()
            instance.current = null
            instance.resetEmails.clear()
        }
    }
}
