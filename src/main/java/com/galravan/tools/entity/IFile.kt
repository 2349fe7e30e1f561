package com.galravan.tools.entity

import java.io.File

/**
 * A file-system entry as the file browser shows it: its path, a check mark for multi-selection,
 * the usual queries on the entry and its children, and its MIME type.
 */
interface IFile {
    val filePath: String
    var checked: Boolean

    fun canExecute(): Boolean
    fun canRead(): Boolean
    fun canWrite(): Boolean
    fun delete(): Boolean
    fun exists(): Boolean
    val file: File
    fun isDirectory(): Boolean
    fun isFile(): Boolean
    fun isHidden(): Boolean
    fun lastModified(): Long
    fun length(): Long
    val name: String
    val parent: String
    val parentFile: IFile
    val path: String
    val freeSpace: Long
    val totalSpace: Long
    val usableSpace: Long
    fun listFile(): List<IFile>
    val mimeType: String?
}
