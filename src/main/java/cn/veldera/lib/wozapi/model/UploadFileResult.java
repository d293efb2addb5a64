/*
 * A holder for an upload outcome: a success flag, an error message and a file name. The flag's
 * setter is named setIsSuccess while its getter is isSuccess, so bean tools see them as different
 * properties.
 */
package cn.veldera.lib.wozapi.model;

public class UploadFileResult {
    public boolean success;
    public String errorMesg;
    public String fileName;

    public String getErrorMesg() {
        return errorMesg;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorMesg(String errorMesg) {
        this.errorMesg = errorMesg;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIsSuccess(boolean success) {
        this.success = success;
    }
}
