/*
 * Builds lookup keys from the delegate object's name and the property's name, so that a property
 * declared `by UiModelDelegateFactory.OB` is read through OBModel's get(). The five nested objects
 * repeat the same key building. Each differs only in the prefix it takes from its own class and in
 * the model whose get() receives the key. Because getValue is inline with a reified type, its body
 * is copied into the getter of every delegated property, and T comes from that property's declared
 * type.
 */
package com.welvarix.sport.sdk.core.data

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.bti.BTIModel
import com.welvarix.sport.sdk.core.data.fb.FBModel
import com.welvarix.sport.sdk.core.data.im.IMCrawlerModel
import com.welvarix.sport.sdk.core.data.imservice.IMModel
import com.welvarix.sport.sdk.core.data.ob.OBModel
import java.util.Locale
import kotlin.reflect.KProperty

/**
 * Property delegates that fetch a model keyed by the delegate's simple name
 * followed by the property name with its first letter title-cased.
 */
internal object UiModelDelegateFactory : IKeepInProguard {

    /**
     * Delegate whose keys start with "IM" and are looked up through IMModel.
     */
    object IM {
        /**
         * Runs on every read of the delegated property, so the key is rebuilt each time. thisRef
         * is ignored, so the key depends only on the property name; for example, a property named
         * matchList gives the key "IMMatchList".
         */
        inline operator fun <reified T : AbsModel> getValue(
            thisRef: Any,
            property: KProperty<*>
        ): T {
            // A nested class's simpleName holds no "$", so the split yields a single piece and
            // "IM" passes through unchanged. If a "$" were present, only the text after the last
            // one would be kept.
            val classSimpleName = IM::class.java.simpleName.split("$").last()
            var target = property.name
            // Guards first(), which throws on an empty string; an empty name would leave the key
            // as the bare prefix.
            if (target.isNotEmpty()) {
                target = StringBuilder().apply {
                    val char = target.first()
                    append(
                        if (char.isLowerCase()) {
                            // Title-casing uses the device's default locale, so a letter whose
                            // case mapping differs by locale can give a different key on different
                            // devices. The result may also be longer than one character.
                            char.titlecase(Locale.getDefault())
                        } else {
                            // Uppercase letters, digits and underscores are kept as they are, so a
                            // property named URL gives "IMURL".
                            char.toString()
                        }
                    )
                    append(target.substring(1))
                }.toString()
            }
            // with(IMModel) makes IMModel the receiver against which get() on the key string is
            // resolved.
            return with(IMModel) { (classSimpleName + target).get() }
        }
    }

    /**
     * Same key building as IM, with prefix "OB" and lookup through OBModel; a property named odds
     * gives "OBOdds".
     */
    object OB {
        inline operator fun <reified T : AbsModel> getValue(
            thisRef: Any,
            property: KProperty<*>
        ): T {
            val classSimpleName = OB::class.java.simpleName.split("$").last()
            var target = property.name
            if (target.isNotEmpty()) {
                target = StringBuilder().apply {
                    val char = target.first()
                    append(
                        if (char.isLowerCase()) {
                            char.titlecase(Locale.getDefault())
                        } else {
                            char.toString()
                        }
                    )
                    append(target.substring(1))
                }.toString()
            }
            return with(OBModel) { (classSimpleName + target).get() }
        }
    }

    /**
     * Prefix "BTI", looked up through BTIModel.
     */
    object BTI {
        inline operator fun <reified T : AbsModel> getValue(
            thisRef: Any,
            property: KProperty<*>
        ): T {
            val classSimpleName = BTI::class.java.simpleName.split("$").last()
            var target = property.name
            if (target.isNotEmpty()) {
                target = StringBuilder().apply {
                    val char = target.first()
                    append(
                        if (char.isLowerCase()) {
                            char.titlecase(Locale.getDefault())
                        } else {
                            char.toString()
                        }
                    )
                    append(target.substring(1))
                }.toString()
            }
            return with(BTIModel) { (classSimpleName + target).get() }
        }
    }

    /**
     * Prefix "FB", looked up through FBModel. The key building is copied into each object, so a
     * change to it has to be repeated in all five.
     */
    object FB {
        inline operator fun <reified T : AbsModel> getValue(
            thisRef: Any,
            property: KProperty<*>
        ): T {
            val classSimpleName = FB::class.java.simpleName.split("$").last()
            var target = property.name
            if (target.isNotEmpty()) {
                target = StringBuilder().apply {
                    val char = target.first()
                    append(
                        if (char.isLowerCase()) {
                            char.titlecase(Locale.getDefault())
                        } else {
                            char.toString()
                        }
                    )
                    append(target.substring(1))
                }.toString()
            }
            return with(FBModel) { (classSimpleName + target).get() }
        }
    }

    /**
     * Here the prefix is the whole name "IMCrawler", and the lookup goes through IMCrawlerModel
     * rather than IMModel; matchList gives "IMCrawlerMatchList".
     */
    object IMCrawler {
        inline operator fun <reified T : AbsModel> getValue(
            thisRef: Any,
            property: KProperty<*>
        ): T {
            val classSimpleName = IMCrawler::class.java.simpleName.split("$").last()
            var target = property.name
            if (target.isNotEmpty()) {
                target = StringBuilder().apply {
                    val char = target.first()
                    append(
                        if (char.isLowerCase()) {
                            char.titlecase(Locale.getDefault())
                        } else {
                            char.toString()
                        }
                    )
                    append(target.substring(1))
                }.toString()
            }
            return with(IMCrawlerModel) { (classSimpleName + target).get() }
        }
    }

}
