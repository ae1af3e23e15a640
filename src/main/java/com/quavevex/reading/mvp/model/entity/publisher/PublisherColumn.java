/*
 * A publisher column (id, type and name) that can be passed through an Android Parcel.
 * writeToParcel writes the fields as columnId, columnType, columnName, and the Parcel constructor
 * reads them back in that same order. CREATOR is the entry point that Android uses to rebuild
 * instances, one at a time or as an array.
 */
package com.quavevex.reading.mvp.model.entity.publisher;

import android.os.Parcel;
import android.os.Parcelable;

public class PublisherColumn implements Parcelable {
    /**
     * Parcelable requires a static CREATOR, which Android uses to rebuild objects from a Parcel.
     */
    public static final Creator<PublisherColumn> CREATOR = new Creator<PublisherColumn>() {
        @Override
        public PublisherColumn createFromParcel(Parcel parcel) {
            return new PublisherColumn(parcel);
        }

        @Override
        public PublisherColumn[] newArray(int n) {
            return new PublisherColumn[n];
        }
    };

    public static final long serialVersionUID = -4699296128227982931L;

    public String columnId;
    public String columnName;
    public int columnType;

    public PublisherColumn() {
    }

    /**
     * The reads must mirror writeToParcel exactly, string, int, string; any other order would load
     * values into the wrong fields.
     */
    public PublisherColumn(Parcel parcel) {
        this.columnId = parcel.readString();
        this.columnType = parcel.readInt();
        this.columnName = parcel.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public String getColumnId() {
        return this.columnId;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public int getColumnType() {
        return this.columnType;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    /**
     * The write order here is the format the Parcel constructor expects, and the flags argument is
     * not used.
     */
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeString(this.columnId);
        parcel.writeInt(this.columnType);
        parcel.writeString(this.columnName);
    }
}
