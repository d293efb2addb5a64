/*
 * Command that, when run, sends a new friendly name and the immediacy flag to the IDMSService held
 * as the tag object, recording 0 or -1 in cmdResult.
 */
package com.garnelor.application;

import android.os.RemoteException;

import com.garnelor.dlna.service.IDMSService;

public class CMDSetName extends Command
{
    public String newNameString;
    public boolean bImmediatly;

    public CMDSetName(String newNameString, boolean bImmediatly, ICommandCompleted cmdCompleted, Object tagObject)
    {
            super(cmdCompleted, tagObject);

            this.newNameString = newNameString;
            this.bImmediatly = bImmediatly;
            cmdType = 0;
    }

    @Override
    public int internalExecute()
    {
        // tagObject must implement IDMSService; any other type throws ClassCastException here.
        IDMSService dmsObj = (IDMSService) this.tagObject;
        try
        {
            dmsObj.setServerFriendlyName(this.newNameString, this.bImmediatly);
            this.cmdResult = 0;
        }
        catch (RemoteException e)
        {
            this.cmdResult = -1;
            e.printStackTrace();
        }
        // Returns 0 even when the remote call fails; only cmdResult tells the outcome.
        return 0;
    }
}
