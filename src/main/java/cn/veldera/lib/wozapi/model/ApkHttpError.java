/*
 * A Jackson-mapped error object from the server. Unknown JSON keys are ignored, and details and
 * validationErrors are typed as Object, so Jackson fills them with whatever map, list or scalar
 * the JSON holds.
 */
package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)

public class ApkHttpError {
    public int code;
    public String message;
    public Object details;
    public Object validationErrors;

    public int getCode() {
        return code;
    }

    public Object getDetails() {
        return details;
    }

    public String getMessage() {
        return message;
    }

    public Object getValidationErrors() {
        return validationErrors;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setValidationErrors(Object validationErrors) {
        this.validationErrors = validationErrors;
    }
}
