package com.netease.nimflutter

/**
 * A call's answer: code 0 when done, else the SDK's failure code; convert makes data plain.
 */
class NimResult<T>(
    val code: Int,
    val data: T? = null,
    val errorDetails: String? = null,
    val convert: ((T & Any) -> Any?)? = null,
) {

    /**
     * convert runs only on non-null data; without convert the data is passed unchanged.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "code" to code,
        "data" to data?.let { if (convert == null) it else convert.invoke(it) },
        "errorDetails" to errorDetails,
    )
}
