package com.renvovia.voyo.push

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.util.ReflectionHelpers
import java.util.Collections

/**
 * Stands in, in every test (robolectric.properties), for Firebase Cloud Messaging's topic service,
 * which can't be reached here (no Firebase project, no Google Play services): getInstance() works
 * without a FirebaseApp, and a topic (un)subscription succeeds at once and is recorded in [topics].
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {

    @Implementation
    fun subscribeToTopic(topic: String): Task<Void?> {
        topics.add(topic)
        return Tasks.forResult(null)
    }

    @Implementation
    fun unsubscribeFromTopic(topic: String): Task<Void?> {
        topics.remove(topic)
        return Tasks.forResult(null)
    }

    companion object {
        /** The topics this device is subscribed to now. */
        @JvmStatic
        val topics: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

        private var instance: FirebaseMessaging? = null

        @JvmStatic
        @Implementation
        @Synchronized
        fun getInstance(): FirebaseMessaging {
            return instance ?: newWithoutConstructor().also { instance = it }
        }

        /**
         * The real constructors need a FirebaseApp and Play services; the instance is made without
         * them, and only Robolectric's own set-up ($$robo$init, which attaches this shadow) is run.
         */
        private fun newWithoutConstructor(): FirebaseMessaging {
            val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
            unsafeField.isAccessible = true
            val unsafe = unsafeField.get(null)
            val messaging = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
                .invoke(unsafe, FirebaseMessaging::class.java) as FirebaseMessaging
            ReflectionHelpers.callInstanceMethod<Any>(messaging, "\$\$robo\$init")
            return messaging
        }

        @JvmStatic
        @Resetter
        fun reset() {
            instance = null
            topics.clear()
        }
    }
}
