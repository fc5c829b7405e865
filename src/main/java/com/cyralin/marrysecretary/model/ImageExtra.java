/*
 * Holds one picked image: its URI string, an optional file path and a flag telling whether it is a
 * file, plus width, height, name and size filled in later through setters. Identity rests only on
 * uri, filePath and the file flag, so two entries that differ only in width, height, name or size
 * are equal and hash alike.
 */
package com.cyralin.marrysecretary.model;

public class ImageExtra {
    String uri;
    String filePath;
    boolean file;
    int width,height;
    String name;
    long size;

    /**
     * Leaves filePath null, so this instance equals only others whose filePath is also null.
     */
    public ImageExtra(String uri, boolean file) {
        this.uri = uri;
        this.file = file;
    }

    public ImageExtra(String uri, String filePath, boolean file) {
        this.uri = uri;
        this.filePath = filePath;
        this.file = file;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUri() {
        return uri;
    }

    public boolean isFile() {
        return file;
    }

    /**
     * Compares fields null-safely: two null uris match, but a null uri and a non-null uri do not;
     * filePath is compared the same way.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageExtra that = (ImageExtra) o;

        if (file != that.file) return false;
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;
        return filePath != null ? filePath.equals(that.filePath) : that.filePath == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same three fields as equals, multiplying by 31 at each step. A null field adds
        // 0 and a true flag adds 1, which keeps the hashes of equal objects equal.
        int result = uri != null ? uri.hashCode() : 0;
        result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
        result = 31 * result + (file ? 1 : 0);
        return result;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "ImageExtra{" +
                "uri='" + uri + '\'' +
                ", filePath='" + filePath + '\'' +
                ", file=" + file +
                '}';
    }
}
