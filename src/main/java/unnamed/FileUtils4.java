/*
 * File helpers that report failures as IOException subclasses instead of returning booleans.
 * ensureDirectory makes a path into a directory, first deleting any plain file in the way.
 * renameFile replaces the target, and when the rename fails it picks a cause that describes why.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils4 {

    public static void ensureDirectory(File directory) throws DirectoryCreateException {
        if (directory.exists()) {
            if (directory.isDirectory()) {
                return;
            }
            // A non-directory at the path is deleted so the directory can take its place. If the
            // delete fails, the error carries a DeleteException as its cause.
            if (!directory.delete()) {
                throw new DirectoryCreateException(directory.getAbsolutePath(),
                        new DeleteException(directory.getAbsolutePath()));
            }
        }

        if (!directory.mkdirs()) {
            // mkdirs() also fails when the directory already exists
            if (!directory.isDirectory()) {
                // Thrown only when the path is still not a directory afterwards, so a directory
                // created there in the meantime does not count as an error.
                throw new DirectoryCreateException(directory.getAbsolutePath());
            }
        }
    }

    public static void renameFile(File old, File target) throws RenameException {
        Preconditions2.checkNotNull(old);
        Preconditions2.checkNotNull(target);
        // Any existing target is deleted first, and the result of that delete is ignored. If the
        // target survives, the failure below is blamed on it.
        target.delete();
        if (!old.renameTo(target)) {
            IOException cause;
            // Chooses the cause. A target that still exists means it could not be deleted;
            // otherwise the cause is a missing parent or a missing source. If both the parent and
            // the source exist, the cause stays null.
            if (!target.exists()) {
                if (!old.getParentFile().exists()) {
                    cause = new MissingParentException(old.getAbsolutePath());
                } else {
                    cause = null;
                    if (!old.exists()) {
                        cause = new FileNotFoundException(old.getAbsolutePath());
                    }
                }
            } else {
                cause = new DeleteException(target.getAbsolutePath());
            }
            // The message names both paths, and the cause may be null.
            throw new RenameException(
                    "Unknown error renaming " + old.getAbsolutePath() + " to " + target
                            .getAbsolutePath(), cause);
        }
    }

    public static class MissingParentException extends FileNotFoundException {
        public MissingParentException(String path) {
            super(path);
        }
    }

    public static class DeleteException extends IOException {
        public DeleteException(String path) {
            super(path);
        }
    }

    public static class RenameException extends IOException {
        public RenameException(String path, Throwable cause) {
            super(path);
            initCause(cause);
        }
    }

    public static class DirectoryCreateException extends IOException {
        public DirectoryCreateException(String path) {
            super(path);
        }

        public DirectoryCreateException(String path, Throwable cause) {
            super(path);
            initCause(cause);
        }
    }
}
