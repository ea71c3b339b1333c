/*
 * Cursor transform that reads the blob in column 0 of every remaining row and returns them joined
 * in row order as one byte array.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;

public final class BlobConcatenator implements DbTransactions.Transform {
    public static final BlobConcatenator INSTANCE = new BlobConcatenator();

    // Joins the blobs of all rows of the first column into one array.
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = DbTransactions.$encoding;
        ArrayList arrayList = new ArrayList();
        // A first pass sums the lengths so the result is allocated once; e.g. blobs of 3 and 5
        // bytes land at offsets 0 and 3 of an 8-byte array, and no rows give an empty array.
        int i2 = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i2 += blob.length;
        }
        int i3 = 0;
        byte[] bArr = new byte[i2];
        int size = arrayList.size();
        for (int i4 = 0; i4 < size; i4++) {
            byte[] bArr2 = (byte[]) arrayList.get(i4);
            System.arraycopy(bArr2, 0, bArr, i3, bArr2.length);
            i3 += bArr2.length;
        }
        return bArr;
    }
}
