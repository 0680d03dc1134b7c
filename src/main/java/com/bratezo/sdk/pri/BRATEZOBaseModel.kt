/*
 * Gives subclasses a toString that uses reflection to list every field declared on the runtime
 * class as name: value.
 */
package com.bratezo.sdk.pri

open class BRATEZOBaseModel {

  open override fun toString(): String {
    val className = this::class.simpleName
    val fields = this::class.java.declaredFields.onEach { it.isAccessible = true }
    return "$className: ${fields.joinToString(", ") { "${it.name}: ${it.get(this)}" }}"
  }


}
