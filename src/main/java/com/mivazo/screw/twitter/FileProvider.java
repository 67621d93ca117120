/*
 * Wraps the support-library file provider's query so its result cursor always has a "_data"
 * column. Each row is copied as strings into an in-memory cursor, and the wrapped cursor is then
 * closed.
 */
package com.mivazo.screw.twitter;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;

public class FileProvider extends android.support.v4.content.FileProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
        String[] columnNames = cursor.getColumnNames();

        // Add the data column if needed; its values are left empty.
        String[] columnNamesWithData = columnNamesWithData(columnNames);

        MatrixCursor matrixCursor = new MatrixCursor(columnNamesWithData, cursor.getCount());
        // Rewind to before the first row so the loop copies every row from the start.
        cursor.moveToPosition(-1);

        while (cursor.moveToNext()) {
            MatrixCursor.RowBuilder builder = matrixCursor.newRow();
            for (int i = 0; i < columnNames.length; i++) {
                // Every value is copied as a string, whatever its original type, and only the
                // original columns are filled.
                builder.add(cursor.getString(i));
            }
        }

        cursor.close();
        return matrixCursor;
    }

    /**
     * Returns the same array if "_data" is present; otherwise a copy one longer, e.g.
     * {"_display_name","_size"} becomes {"_display_name","_size","_data"}.
     */
    private String[] columnNamesWithData(String[] columnNames) {
        for(String name : columnNames) {
            if ("_data".equals(name)) {
                return columnNames;
            }
        }
        String[] columnNamesWithData = Arrays.copyOf(columnNames, columnNames.length + 1);
        columnNamesWithData[columnNames.length] = "_data";
        return columnNamesWithData;
    }
}
