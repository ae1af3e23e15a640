package com.quavevex.reading.mvp.model.entity.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import android.text.TextUtils;

import com.quavevex.reading.mvp.model.entity.publisher.SimplePublisher;

/**
 * The unique index allows only one row per publisher_id; how a duplicate insert resolves depends
 * on the conflict strategy of the DAO that writes it.
 */
@Entity(tableName = "publisher",
        indices = {@Index(value = "publisher_id", unique = true)})
public class Publisher {
    // Room treats a value of 0 here as unset and assigns the next id on insert, so rows from
    // makePublisher get their id only once they are saved.
    @PrimaryKey(autoGenerate = true)
    public long id;

    // Room makes this column NOT NULL, and the factories copy whatever value they receive, so
    // callers must supply a non-null id before inserting.
    @NonNull
    @ColumnInfo(name = "publisher_id")
    public String publisherId;

    @NonNull
    @ColumnInfo(name = "publisher_name")
    public String publisherName;

    @ColumnInfo(name = "publisher_type")
    public int publisherType;

    @ColumnInfo(name = "main_color")
    public String mainColor;

    @ColumnInfo(name = "intro")
    public String intro;

    @ColumnInfo(name = "display_image")
    public String displayImage;

    @ColumnInfo(name = "head_image")
    public String headImage;

    // The width and height describe headImage; updatePublisher changes them only together with
    // that image.
    @ColumnInfo(name = "image_width")
    public int imageWidth;

    @ColumnInfo(name = "image_height")
    public int imageHeight;

    // Every field is assigned as given, including null, empty or zero values, and id stays 0 so
    // that Room can assign it later.
    public static Publisher makePublisher(String publisherId, String publisherName,
                                          int publisherType, String mainColor,
                                          String intro, String displayImage,
                                          String headImage, int width, int height) {
        Publisher publisher = new Publisher();
        publisher.setPublisherId(publisherId);
        publisher.setPublisherName(publisherName);
        publisher.setPublisherType(publisherType);
        publisher.setMainColor(mainColor);
        publisher.setIntro(intro);
        publisher.setDisplayImage(displayImage);
        publisher.setHeadImage(headImage);
        publisher.setImageWidth(width);
        publisher.setImageHeight(height);
        return publisher;
    }

    // Maps the network-side publisher onto the row; data must not be null, because its getters are
    // called directly.
    public static Publisher makePublisher(SimplePublisher data) {
        return makePublisher(data.getStoreId(), data.getStoreName(), data.getResourceType(), data.getMainColor(),
                data.getIntro(), data.getDisplayImage(), data.getHeadImage(), data.getWidth(), data.getHeight());
    }

    // The key fields id and publisherId stay as they are, so the row can be written back over the
    // same database entry.
    public static Publisher updatePublisher(Publisher publisher, SimplePublisher data) {
        return updatePublisher(publisher, data.getStoreName(), data.getResourceType(), data.getMainColor(),
                data.getIntro(), data.getDisplayImage(), data.getHeadImage(), data.getWidth(), data.getHeight());
    }

    // Merge rule: the name is always replaced, even when it is empty. Each other field is replaced
    // only when the new value is non-empty, or non-zero for the type. For example, a row with type
    // 3 and colour "#fff", updated with type 0 and colour "", keeps both and changes only its
    // name.
    public static Publisher updatePublisher(Publisher publisher, String publisherName,
                                            int publisherType, String mainColor,
                                            String intro, String displayImage,
                                            String headImage, int width, int height) {
        publisher.setPublisherName(publisherName);
        // A type of 0 counts as "not supplied" and never overwrites an existing type.
        if (publisherType != 0) {
            publisher.setPublisherType(publisherType);
        }
        if (!TextUtils.isEmpty(mainColor)) {
            publisher.setMainColor(mainColor);
        }
        if (!TextUtils.isEmpty(intro)) {
            publisher.setIntro(intro);
        }
        if (!TextUtils.isEmpty(displayImage)) {
            publisher.setDisplayImage(displayImage);
        }
        // The sizes follow the image: a new head image with width and height of 0 still replaces
        // the old sizes, while an empty image keeps them.
        if (!TextUtils.isEmpty(headImage)) {
            publisher.setHeadImage(headImage);
            publisher.setImageWidth(width);
            publisher.setImageHeight(height);
        }
        // Returns the same instance that was passed in, now changed, not a copy.
        return publisher;
    }

    public String getDisplayImage() {
        return this.displayImage;
    }

    public String getHeadImage() {
        return this.headImage;
    }

    public long getId() {
        return this.id;
    }

    public int getImageHeight() {
        return this.imageHeight;
    }

    public int getImageWidth() {
        return this.imageWidth;
    }

    public String getIntro() {
        return this.intro;
    }

    public String getMainColor() {
        return this.mainColor;
    }

    public String getPublisherId() {
        return this.publisherId;
    }

    public String getPublisherName() {
        return this.publisherName;
    }

    public int getPublisherType() {
        return this.publisherType;
    }

    public void setDisplayImage(String displayImage) {
        this.displayImage = displayImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setPublisherType(int publisherType) {
        this.publisherType = publisherType;
    }
}
