// Stand-in for the system's external storage documents provider, which answers the Storage Access
// Framework pickers (OPEN_DOCUMENT_TREE / OPEN_DOCUMENT): a document id is the absolute path of a
// file or folder under the device's external storage directory. The host registers it for
// AUTHORITY. On a device the binder hands queries to a DocumentsProvider in their Bundle form;
// this outer provider does that hand-over for a run without the system.
package localprovider;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DocumentsProviderStub extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private final Files files = new Files();

    @Override
    public boolean onCreate() {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = info.grantUriPermissions = true;
        info.readPermission = info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        files.attachInfo(getContext(), info);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return files.query(uri, projection, (Bundle) null, null);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        return files.call(method, arg, extras);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return files.openFile(uri, mode);
    }

    @Override
    public String getType(Uri uri) {
        return files.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    /** The documents: files and folders on disk. */
    static class Files extends DocumentsProvider {
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Every file gets application/octet-stream instead of a type guessed from its extension.
     * Folders get only the create flag, without the delete and rename flags the device provider
     * sets.
     */
    private static void addRow(MatrixCursor c, File f) {
        // Only the columns that the cursor was made with (the caller's projection) are kept.
        c.newRow().add(Document.COLUMN_DOCUMENT_ID, f.getPath()).add(Document.COLUMN_DISPLAY_NAME, f.getName())
                .add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(Document.COLUMN_FLAGS, f.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE)
                .add(Document.COLUMN_SIZE, f.length()).add(Document.COLUMN_LAST_MODIFIED, f.lastModified());
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        // Roots carry only the root id and document id; the device provider also fills title,
        // flags, icon and free space.
        MatrixCursor c = new MatrixCursor(new String[]{DocumentsContract.Root.COLUMN_ROOT_ID, DocumentsContract.Root.COLUMN_DOCUMENT_ID});
        File root = Environment.getExternalStorageDirectory();
        c.addRow(new Object[]{"primary", root.getPath()});
        return c;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        File f = new File(documentId);
        if (!f.exists()) throw new FileNotFoundException(documentId);
        MatrixCursor c = new MatrixCursor(projection != null ? projection : COLUMNS);
        addRow(c, f);
        return c;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
        MatrixCursor c = new MatrixCursor(projection != null ? projection : COLUMNS);
        File[] children = new File(parentDocumentId).listFiles();
        if (children != null) for (File f : children) addRow(c, f);
        return c;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(documentId), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        File f = new File(parentDocumentId, displayName);
        try {
            if (Document.MIME_TYPE_DIR.equals(mimeType) ? !f.mkdirs() : !f.createNewFile()) throw new FileNotFoundException(f.getPath());
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        return f.getPath();
    }

    @Override
    public void deleteDocument(String documentId) {
        // A folder that still has children stays, and a failed delete is silent, whereas the
        // device provider deletes folders with their contents and throws when deletion fails.
        new File(documentId).delete();
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        return documentId.startsWith(parentDocumentId + "/");
    }

    @Override
    public DocumentsContract.Path findDocumentPath(String parentDocumentId, String childDocumentId) {
        List<String> path = new ArrayList<>();
        for (File f = new File(childDocumentId); f != null; f = f.getParentFile()) {
            path.add(0, f.getPath());
            if (f.getPath().equals(parentDocumentId)) break;
        }
        return new DocumentsContract.Path(parentDocumentId == null ? "primary" : null, path);
    }
    }
}
