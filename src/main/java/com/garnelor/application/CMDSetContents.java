/*
 * Command that, when run, passes its shared-type value to the IDMSService held as the tag object,
 * setting cmdResult to 0 on success or -1 on RemoteException.
 */
package com.garnelor.application;

import android.os.RemoteException;

import com.garnelor.dlna.service.IDMSService;

public class CMDSetContents extends Command
{
    public int sharedType;

    public CMDSetContents(int sharedType, ICommandCompleted cmdCompleted, Object tagObject)
    {
            super(cmdCompleted, tagObject);

            this.cmdType = 2;
            this.sharedType = sharedType;
    }

    @Override
    public int internalExecute()
    {
        IDMSService dmsObj = (IDMSService) this.tagObject;
        try
        {
            dmsObj.setSharedType(this.sharedType);
            this.cmdResult = 0;
        }
        catch (RemoteException e)
        {
            this.cmdResult = -1;
            e.printStackTrace();
        }
        // Returns 0 whether or not the remote call failed, so callers must read cmdResult.
        return 0;
    }
}
