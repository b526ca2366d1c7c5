package com.branotor.basicusage.restrequest;

/*
* A named file sent as one part of a multipart request
* */
public class FileMultipart {
    private String fileName;
    private byte[] data;

    public FileMultipart(String fileName, byte[] data) {
        this.fileName = fileName;
        this.data = data;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getData() {
        return data;
    }
}
