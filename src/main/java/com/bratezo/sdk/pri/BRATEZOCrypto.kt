/*
 * Reverses a layered encoding used for key files. Bytes are shifted back, read as a string,
 * Base64-decoded, and then thinned twice to every other character. Failures surface as null from
 * the shift step or as an empty string from the Base64 step.
 */
package com.bratezo.sdk.pri

import android.util.Base64
import kotlin.random.Random

object BRATEZOCrypto {

  /**
   * Returns 64 characters drawn from letters and digits with kotlin.random.
   */
  fun generateRandomKey(): String {
    val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    return (1..64)
      .map { chars[Random.nextInt(chars.length)] }
      .joinToString("")
  }

  /**
   * 逆向解码：按倒序依次将每个字节减去 shiftValues 中的值
   *
   * @param bytes 待解码的字节数组
   * @param shiftValues 位移值列表
   * @return 还原后的字节数组
   */
  fun unshiftBytes(bytes: ByteArray, shiftValues: List<Number>): ByteArray {
    var words = bytes
    for (i in shiftValues.size - 1 downTo 0) {
      val n = shiftValues[i].toInt()
      // Adding 256 before the modulo keeps values in 0..255: byte 2 with shift 8 gives 250, stored
      // as -6. Since every pass subtracts modulo 256, the three shifts used below amount to
      // subtracting 16.
      words = words.map { b -> ((b - n + 256) % 256).toByte() }.toByteArray()
    }

    return words
  }

  /** 反位移后 Base64 解码，再两次只保留偶数位的字符 */
  fun decodeBytes(bytes: ByteArray): String? {
    val shiftBytesValues = listOf(8, 3, 5)
    val firstStep = try {
      val words = unshiftBytes(bytes, shiftBytesValues)
      String(words)
    } catch (e: Exception) {
      null
    }

    val secondStep = if (firstStep != null) {
      // Keeping even indices twice keeps every fourth character: abcdefgh becomes aceg, then ae.
      val words = base64Decode(firstStep).filterIndexed { index, _ -> index % 2 == 0 }
      words.filterIndexed { index, _ -> index % 2 == 0 }
    } else {
      null
    }

    return secondStep
  }

  fun base64Decode(encoded: String): String {
    // Invalid Base64 yields an empty string rather than null, which the config loader's JSON parse
    // then rejects inside its per-file catch.
    return try {
      val decodedBytes = Base64.decode(encoded, Base64.DEFAULT)
      String(decodedBytes)
    } catch (e: Exception) {
      ""
    }
  }


}
