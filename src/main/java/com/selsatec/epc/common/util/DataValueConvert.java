/*
 * Maps a float linearly from one range onto another, clamping both the input and the result. The
 * four public bounds are set by the constructor and read on each scale call, and printSamples only
 * prints results for two sample mappings.
 */
package com.selsatec.epc.common.util;

/**
 *
 * <p/>
 * Title:   数值的变换,可变换数值的大小.<br>
 * <p/>
 * Description:  把输入数据的极限变换到输出数据<br>
 * <p/>
 */
public class DataValueConvert
{
    public float inputMin, inputMax, outputMin, outputMax;

    public DataValueConvert(float inputMin, float inputMax, float outputMin,
                            float outputMax) {
        this.inputMin = inputMin;
        this.inputMax = inputMax;
        this.outputMin = outputMin;
        this.outputMax = outputMax;
    }

    public static void printSamples(String[] args) {
        DataValueConvert dvc = new DataValueConvert(3100, 3846, 0, 100);
        System.out.println("dvc.get(3110)" + dvc.scale(3110));
        System.out.println("dvc.get(3480)" + dvc.scale(3480));
        System.out.println("dvc.get(3580)" + dvc.scale(3580));
        System.out.println("dvc.get(3680)" + dvc.scale(3680));
        System.out.println("dvc.get(3780)" + dvc.scale(3780));
        System.out.println("dvc.get(3880)" + dvc.scale(3880));
        dvc = new DataValueConvert(0, 100, 10, 90);
        System.out.println("dvc2.get(50)" + dvc.scale(50));
        System.out.println("dvc2.get(100)" + dvc.scale(100));
    }

    //核心算法
    public float scale(float data) {
        // Input is clamped to the int-truncated bounds before mapping, so out-of-range values map
        // to the ends of the output range.
        if (data < (int) inputMin) {
            data = (int) inputMin;
        }
        else if (data > (int) inputMax) {
            data = (int) inputMax;
        }
        float scaleInput = (inputMax - inputMin);
        float scaleOutput = (outputMax - outputMin);
        // Linear interpolation: for the 0..100 to 10..90 sample, 50 gives 50 / (100 / 80) + 10 =
        // 50, and 100 gives 90.
        float f = ( (data - inputMin) / (scaleInput / scaleOutput)) + outputMin;
        if (f < outputMin) {
            f = outputMin;
        }
        else if (f > (int) outputMax) {
            f = (int) outputMax;
        }
        return f;
    }

}
