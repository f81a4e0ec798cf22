/*
 * Gzips the string's bytes in the default charset and returns the compressed bytes as an
 * ISO-8859-1 string, one char per byte.
 */
package com.brasanix.aliyun

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

object GzipUtils {
	
	fun compress(str : String) : String {
		val out = ByteArrayOutputStream()
		val gzip = GZIPOutputStream(out)
		gzip.write(str.toByteArray())
		gzip.close()
		return out.toString("ISO-8859-1")
	}
}
