/*
 * Wraps a path string as an IFile, building a fresh java.io.File for every query so results
 * reflect the filesystem at call time. Sorting places directories before files, then orders by
 * path. Listing and parent lookups return new BoxFile wrappers, and the MIME type comes from the
 * extension through MimeTypeUtils.
 */
package com.galravan.tools.entity

import com.galravan.tools.utils.MimeTypeUtils
import java.io.File

class BoxFile(override val filePath: String) : IFile, Comparable<BoxFile> {
    override var checked: Boolean = false

    override fun canExecute(): Boolean {
        return File(filePath).canExecute()
    }

    override fun canRead(): Boolean {
        return File(filePath).canRead()
    }

    override fun canWrite(): Boolean {
        return File(filePath).canWrite()
    }

    /**
     * For example, a directory "/b" sorts before a file "/a", while two files compare by path
     * string, so "/a/Z" precedes "/a/b" because uppercase letters have lower char codes.
     */
    override fun compareTo(other: BoxFile): Int {
        return if (isDirectory() && !other.isDirectory()) {
            -1
        } else if (!isDirectory() && other.isDirectory()) {
            1
        } else {
            path.compareTo(other.path)
        }
    }

    override fun delete(): Boolean {
        // deleteRecursively also removes directory contents, and it can return false after
        // deleting only part of the tree.
        return File(filePath).deleteRecursively()
    }

    override fun exists(): Boolean {
        return File(filePath).exists()
    }

    override val file: File
        get() = File(filePath)

    override fun isDirectory(): Boolean {
        return File(filePath).isDirectory
    }

    override fun isFile(): Boolean {
        return File(filePath).isFile
    }

    override fun isHidden(): Boolean {
        return File(filePath).isHidden
    }

    override fun lastModified(): Long {
        return File(filePath).lastModified()
    }

    override fun length(): Long {
        return File(filePath).length()
    }

    override val name: String
        get() = File(filePath).name

    override val parent: String
        get() = File(filePath).parent ?: filePath

    override val parentFile: IFile
        get() = BoxFile(File(filePath).parent ?: filePath)

    override val path: String
        get() = File(filePath).path

    override val freeSpace: Long
        get() = File(filePath).freeSpace

    override val totalSpace: Long
        get() = File(filePath).totalSpace

    override val usableSpace: Long
        get() = File(filePath).usableSpace

    override fun listFile(): List<IFile> {
        val result = mutableListOf<IFile>()
        // listFiles returns null for a non-directory or unreadable path, which leaves the result
        // list empty.
        File(filePath).listFiles()?.forEach {
            result.add(BoxFile(it.path))
        }
        return result
    }

    override val mimeType: String?
        get() = MimeTypeUtils.MimeTypeResolver.getMimeType(file.extension, isDirectory())
}
