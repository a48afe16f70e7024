/*
 * Converts an NV21 frame, a full-size luma plane followed by interleaved chroma byte pairs with
 * one pair per 2x2 pixel block, into opaque packed ARGB ints. convertYUV420_NV21toARGB8888 walks
 * the frame block by block and calls yuvToArgb for each of the four pixels with the block's shared
 * chroma.
 */
package com.kernal.utils;

public class Utils {

    public static int yuvToArgb(int y, int u, int v) {
        int r0, g0, b0, r1, g1, b1;
        r0 = y;
        g0 = u;
        b0 = v;

        r1 = r0 + g0;
        // The first chroma argument is added to red and the second to blue, and green subtracts
        // 0.714 of the first and 0.344 of the second; each channel is then clamped to 0..255.
        g1 = r0-(int)(b0*0.344f+g0*0.714f);
        b1 = r0 + b0;

        if(r1>255)
            r1 = 255;
        else if(r1<0)
            r1 = 0;

        if(g1>255)
            g1 = 255;
        else if(g1<0)
            g1 = 0;

        if(b1>255)
            b1 = 255;
        else if(b1<0)
            b1 = 0;

        return 0xff000000 | (r1<<16) | (g1<<8) | b1;
    }

    public static int[] convertYUV420_NV21toARGB8888(byte [] input, int width, int height) {

        int nv21_offset = width*height;

        //每个像素用一个4byte来存储，最前面的是alpha通道，第二个是R，第三个是G，第四个是B
        int [] rgba_array = new int[width*height];

        int i,j;
        int u, v;
        int y1, y2, y3, y4;

        //Y, U, V is YUV color space，R，G，B is (Red，Green，Blue) color space
        for(i=0, j=0; i<nv21_offset; i+=2, j+=2) {
            y1 = input[i]&0Xff;
            y2 = input[i+1]&0Xff;
            y3 = input[i+width]&0Xff;
            y4 = input[i+width+1]&0Xff;

            //色度数据在亮度数据之后，每2x2像素共用一对
            u = (input[nv21_offset+j]&0Xff) - 128;
            v = (input[nv21_offset+j+1]&0Xff) - 128;

            //映射像素点
            rgba_array[i] = yuvToArgb(y1,u,v);

            rgba_array[i+1] = yuvToArgb(y2,u,v);

            rgba_array[i+width] = yuvToArgb(y3,u,v);

            rgba_array[i+width+1] = yuvToArgb(y4,u,v);

            // After a row pair's last block, i skips the second row, already written; e.g. width
            // 4: i=2 jumps to 6, and the loop step brings it to 8, the next pair's start.
            if((i!=0) && ((i+2)%width ==0)) {
                i+=width;
            }

        }
        return rgba_array;
    }
}
