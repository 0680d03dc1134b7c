/*
 * Groups constant namespaces for headers, body fields and paths; all three declare no members.
 */
package com.bratezo.sdk.pri

object CXKMVAPIKeys {

  object Headers {

  }

  object Body {

  }

  object Paths {

  }

}
