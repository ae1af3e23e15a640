package com.quavevex.reading.mvp.model.entity.common;

import java.io.Serializable;

/**
 * An image returned by the server (a resource's coverImg, an uploaded cover). No field of it is
 * read yet.
 */
public class ImageResource implements Serializable {
}
