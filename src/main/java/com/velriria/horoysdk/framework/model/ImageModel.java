/*
 * Value object for an image's id, path, bucket name and capture time, all set by its one
 * constructor; being Serializable, it can travel through a Bundle.
 */
package com.velriria.horoysdk.framework.model;

import java.io.Serializable;

public class ImageModel implements Serializable {
    public String id = "";
    public String path = "";
    public String bucketName = "";
    public long takeDate = 0;

    public ImageModel(String id, String path, String bucketName, long takeDate) {
        this.id = id;
        this.path = path;
        this.bucketName = bucketName;
        this.takeDate = takeDate;
    }
}
