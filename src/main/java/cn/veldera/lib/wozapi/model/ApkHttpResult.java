/*
 * A generic response envelope. result holds the typed payload, success and error report the
 * outcome, and unknown keys are ignored. saveAuthResult checks success before it reads result.
 */
package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)

public class ApkHttpResult<T> {
    public ApkHttpError error;

    public T result;

    public String targetUrl;

    public boolean success;

    public boolean unAuthorizedRequest;

    public boolean abp;

    public ApkHttpError getError() {
        return error;
    }

    public T getResult() {
        return result;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isUnAuthorizedRequest() {
        return unAuthorizedRequest;
    }

    /**
     * Jackson names this accessor pair __abp, so the JSON key __abp reaches the abp field through
     * them, while the public field is also visible under the name abp.
     */
    public boolean is__abp() {
        return abp;
    }

    public void setError(ApkHttpError error) {
        this.error = error;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setUnAuthorizedRequest(boolean unAuthorizedRequest) {
        this.unAuthorizedRequest = unAuthorizedRequest;
    }

    public void set__abp(boolean abp) {
        this.abp = abp;
    }


}
