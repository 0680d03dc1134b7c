/*
 * Exception for SDK failures that passes only the message on to Exception.
 */
package com.bratezo.sdk.pri

class BRATEZOError(
  status: Int,
  msg: String?
) : Exception(msg)
