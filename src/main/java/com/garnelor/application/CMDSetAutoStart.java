/*
 * Command that, when run, casts its tag object to IDMSService and sets the service's auto-start
 * flag, reporting 0 or -1 through cmdResult.
 */
package com.garnelor.application;

import android.os.RemoteException;

import com.garnelor.dlna.service.IDMSService;

public class CMDSetAutoStart extends Command
{
    public boolean bAutoStart;

    /**
     * The Boolean is unboxed when stored, so passing null throws NullPointerException.
     */
    public CMDSetAutoStart(Boolean value, ICommandCompleted cmdCompleted, Object tagObject)
    {
        super(cmdCompleted, tagObject);

        this.cmdType = 3;
        this.bAutoStart = value;
    }

    @Override
    public int internalExecute()
    {
        IDMSService dmsObj = (IDMSService) this.tagObject;
        try
        {
            dmsObj.setAutoStartup(this.bAutoStart);
            this.cmdResult = 0;
        }
        catch (RemoteException e)
        {
            this.cmdResult = -1;
            e.printStackTrace();
        }
        // Always returns 0; the outcome is only in cmdResult.
        return 0;
    }
}
