/*
 * Command that, when run, asks the IDMSService held as the tag object to start or stop the DMS,
 * storing the service's returned code in cmdResult.
 */
package com.garnelor.application;

import android.os.RemoteException;

import com.garnelor.dlna.service.IDMSService;

public class CMDTriggerDms extends Command
{
    public boolean bStarted;

    public CMDTriggerDms(boolean started, ICommandCompleted cmdCompleted, Object tagObject)
    {
            super(cmdCompleted, tagObject);

            this.cmdType = 5;
            this.bStarted = started;
    }

    @Override
    public int internalExecute()
    {
        IDMSService dmsObj = (IDMSService) this.tagObject;
        try
        {
            // The result is the service's own return value, with -1 set here only when the remote
            // call throws.
            this.cmdResult = dmsObj.start_stop_DMS(this.bStarted);
        }
        catch (RemoteException e)
        {
            this.cmdResult = -1;
            e.printStackTrace();
        }
        return 0;
    }
}
