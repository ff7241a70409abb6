package com.ibm.schryption;

import java.nio.charset.Charset;

/**
 * Reversible scrambling of short 7-bit texts such as stored passwords. The key text is turned
 * into a key table of 8 columns by 16 rows that holds each value 0..127 once, in an order
 * shuffled by the key bytes; a {@link Schryptor} on a fresh copy of that table gives the
 * stream that each text byte is XORed with. The result is written as hex digits.
 */
public final class Schryption
{
    static boolean DEBUG = false;

    /**
     * Filled once in the constructor and left unchanged afterwards, since schrypt works on a copy.
     */
    private final byte[][] keyTable = new byte[8][16];
    private final Charset charset;

    public Schryption(String key) throws SchryptionCreateException
    {
        this(key, Charset.defaultCharset());
    }

    public Schryption(String key, String charsetName) throws SchryptionCreateException
    {
        this(key, charsetFor(charsetName));
    }

    private Schryption(String key, Charset charset) throws SchryptionCreateException
    {
        // An empty key would make kb.length zero, and the modulo below would divide by zero.
        if (key == null || key.length() == 0)
        {
            throw new SchryptionKeyException("Null or empty Schryption key");
        }
        this.charset = charset;
        byte[] kb = key.getBytes(charset);
        byte[] perm = new byte[128];
        for (int i = 0; i < 128; i++) perm[i] = (byte) i;
        int h = kb.length;
        for (int i = 127; i > 0; i--)
        {
            h = h * 31 + (kb[i % kb.length] & 0x7F) + i;
            // The mask keeps h non-negative after overflow, so j stays in 0..i, as the swap needs.
            int j = (h & 0x7FFFFFFF) % (i + 1);
            byte t = perm[i];
            perm[i] = perm[j];
            perm[j] = t;
        }
        // Example: perm[37] lands in keyTable[2][5], the same cell getBytePosition gives for 37.
        for (int i = 0; i < 128; i++) keyTable[i / 16][i % 16] = perm[i];
    }

    private static Charset charsetFor(String name) throws SchryptionCreateException
    {
        try
        {
            return Charset.forName(name);
        }
        catch (RuntimeException e)
        {
            // Charset.forName throws unchecked exceptions for null, illegal or unsupported names;
            // all of them become this checked one.
            throw new SchryptionCreateException("Unsupported charset: " + name);
        }
    }

    public String encrypt(String text) throws SchryptionException
    {
        if (text == null || text.length() == 0) throw new SchryptNotFoundException("Nothing to encrypt");
        byte[] b = schrypt(text.getBytes(charset));
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) sb.append(Character.forDigit(x >> 4, 16)).append(Character.forDigit(x & 15, 16));
        return sb.toString();
    }

    public String decrypt(String text) throws SchryptionException
    {
        if (text == null || text.length() == 0) throw new SchryptNotFoundException("Nothing to decrypt");
        // Two hex digits per byte; for example, "4a" decodes to 74.
        if (text.length() % 2 != 0) throw new MalformedArrayException("Odd length: " + text.length());
        byte[] b = new byte[text.length() / 2];
        for (int i = 0; i < b.length; i++)
        {
            int hi = Character.digit(text.charAt(2 * i), 16), lo = Character.digit(text.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) throw new MalformedArrayException("Not a hex text: " + text);
            b[i] = (byte) (hi << 4 | lo);
        }
        return new String(schrypt(b), charset);
    }

    private byte[] schrypt(byte[] in) throws MalformedByteException
    {
        byte[][] copy = new byte[8][];
        // Each call hands Schryptor its own copy, so keyTable stays as built whatever Schryptor
        // does with the table.
        for (int i = 0; i < 8; i++) copy[i] = keyTable[i].clone();
        Schryptor s = new Schryptor(copy);
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++) out[i] = s.schrypt(in[i]);
        return out;
    }

    static void print(String s)
    {
        System.out.println(s);
    }

    static int[] getSchInitialColRow(byte[][] key, int offCol, int offRow) throws MalformedByteException
    {
        return getBytePosition(key[offCol][offRow]);
    }

    /** @return the column (0..7) and row (0..15) that a 7-bit value names */
    static int[] getBytePosition(byte b) throws MalformedByteException
    {
        // Only 0..127 are valid, since a negative byte has its top bit set. Example: 37 gives
        // column 2, row 5.
        if (b < 0) throw new MalformedByteException("Invalid key byte: " + b);
        return new int[] { b >> 4, b & 15 };
    }
}
