// Stands in for Anko's appcompat-v7 Properties.kt (org.jetbrains.anko.appcompat.v7): the toolbar's
// navigation icon as a property, without a getter.
@file:JvmName("AppcompatV7PropertiesKt")

package org.jetbrains.anko.appcompat.v7

import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.AnkoException

var Toolbar.navigationIconResource: Int
    get() = throw AnkoException("'android.support.v7.widget.Toolbar.navigationIconResource' property does not have a getter")
    set(v) = setNavigationIcon(v)
