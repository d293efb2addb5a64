/*
 * Version information from the server, made of an id, an app id, a name, a file path, instructions
 * and a version code. Its fields are private, so Jackson maps the JSON keys through the getters
 * and setters, for example verCode through getVerCode and setVerCode. Unknown keys are ignored.
 */
package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApkVersionModel {
    private long id;

    private String appId;

    private String name;

    private String filePath;

    private String instructions;

    private int verCode;

    public String getAppId() {
        return appId;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getId() {
        return id;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getName() {
        return name;
    }

    public int getVerCode() {
        return verCode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVerCode(int verCode) {
        this.verCode = verCode;
    }

}
