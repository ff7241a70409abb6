/*
 * Prompts for a line of console input while a background thread reprints the prompt every 50 ms on
 * the error stream, so that typed characters are covered. askTextWithoutEcho starts the thread and
 * blocks on readLine from the input stream. When the read returns, it sets the thread's stop flag.
 * A null result or an IOException yields an empty string. The thread prints through its owner's
 * out field.
 */
package com.ibm.storage.common.meta.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

public class MaskPass {

    private InputStream in = null;
    private PrintStream out = null;


    {
        in = System.in;
        out = System.err;
    }

    public MaskPass() {
    }

    public static void main(String[] args) {
        String readPassword = (new MaskPass()).askTextWithoutEcho("Please type the password: ");
        System.out.println("You have entered: " + readPassword);
    }

    public String askTextWithoutEcho(String mesToShow) {
        String pass = "";
        PasswordMaskingThread thread = new PasswordMaskingThread(this);

        // A carriage return, the prompt, seven spaces and another carriage return blank what was
        // echoed after the prompt, then redraw the prompt so the cursor sits right after it.
        thread.messageToRedisplay = "\r"+mesToShow+"       "+"\r"+mesToShow;

        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        thread.start();

        try {
            pass = reader.readLine();
        } catch(IOException e) {}

        thread.stop = true;
        if (pass == null) {
            pass = "";
        }

        return pass;
    }

    private static class PasswordMaskingThread extends Thread {

        public boolean stop;
        public String messageToRedisplay;
        private final MaskPass owner;

        private PasswordMaskingThread(MaskPass owner) {
            this.owner = owner;
            stop = false;
            messageToRedisplay = "";
        }

        public void run() {
            while(!stop) {
                try {
                    sleep(50);
                } catch(InterruptedException e) {}
                // Checking again after the sleep means a stop set during the sleep skips the last
                // reprint.
                if (!stop) {
                    owner.out.print(messageToRedisplay);
                }
                owner.out.flush();
            }
        }
    }
} // End of class MaskPass

// TERM: MaskPass
