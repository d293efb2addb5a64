package com.garnelor.application;

/**
 * A command on a DLNA service. execute() runs it at once on the calling thread, then reports the
 * outcome (cmdResult: 0 success, -1 failure, or the service's own code) to the listener, so
 * commands executed one after another take effect in that order.
 */
public abstract class Command
{
    public interface ICommandCompleted
    {
        /**
         * @param result the command's cmdResult
         */
        boolean commandCompleted(Command cmd, int result);
    }

    /**
     * Which command this is: 0 set name, 2 set shared contents, 3 set auto start, 5 start/stop
     * DMS.
     */
    public int cmdType = -1;
    public int cmdResult = -1;
    public Object tagObject;
    public ICommandCompleted cmdCompleted;

    public Command(ICommandCompleted cmdCompleted, Object tagObject)
    {
        this.cmdCompleted = cmdCompleted;
        this.tagObject = tagObject;
    }

    /**
     * Does the work and sets cmdResult.
     */
    public abstract int internalExecute();

    public int execute()
    {
        int ret = internalExecute();
        if (cmdCompleted != null)
        {
            cmdCompleted.commandCompleted(this, cmdResult);
        }
        return ret;
    }
}
