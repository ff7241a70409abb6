package com.ibm.schryption;

/**
 * The state advances with every byte. The same output needs a fresh instance, an equal key and the
 * same byte order.
 */
final class Schryptor 
{
    private static final int S_LENGTH    = 8;
    private static final int SCH_COL_INC = 1;
    private static final int SCH_ROW_INC = 1;
    
    private int[]       s_col     = new int[S_LENGTH];
    private int[]       s_row     = new int[S_LENGTH];
    private boolean[]   s_col_inc = new boolean[S_LENGTH];
    private boolean[]   s_row_inc = new boolean[S_LENGTH]; 
    
    private int   index_col = 0;    //Column of the key byte used to scramble the key
    private int   index_row = 0;    //Row of the key byte used to scramble the key

    private byte[][] schryptorKey = null;
    
    /**
     * Constructor
     * 
     * @param key   byte[][] representing the Schryption Key
     * @throws MalformedByteException 
     */    
    Schryptor( byte[][] key) throws MalformedByteException            
    {
        // The key needs at least 8 arrays of 16 bytes; a smaller one throws
        // ArrayIndexOutOfBoundsException. It is stored by reference and scrambled in place, so the
        // caller's array changes.
        if( key == null) 
        {
            throw new RuntimeException("Null Schryptor key");
        }
        schryptorKey = key;

        // A zero remainder is replaced by 1 in the call below; a negative key byte gives a
        // negative remainder.
        int offs_col = (int) (schryptorKey[4][2] % 8);
        int offs_row = (int) (schryptorKey[5][9] % 16);
        
        int[] initialColRow = Schryption.getSchInitialColRow( schryptorKey, (offs_col == 0 ? 1 : offs_col), (offs_row == 0 ? 1 : offs_row));

        index_col = initialColRow[0];
        index_row = initialColRow[1];

        for(int cnt = 0; cnt < 8; cnt++)
        {
            int[] p = Schryption.getBytePosition(schryptorKey[cnt][cnt]);
            s_col[cnt] = p[0];
            s_row[cnt] = p[1];
            s_col_inc[cnt] = false;
            s_row_inc[cnt] = false;
        }
        
        // Only the first row counter starts marked, and it is never cleared, so s_row[0] advances
        // on every byte.
        s_row_inc[0] = true;
    }    
    
    /**
     * Takes as input a byte to be Schryption-ed.  It then scrambles the key and advances the key offsets.
     * @param cByte
     * @return  The Schryption-ed byte
     * @throws MalformedByteException 
     */
    protected byte schrypt(byte cByte) throws MalformedByteException
    {
        byte sByte = getSchryptionValue(schryptorKey);

        if( Schryption.DEBUG ) Schryption.print("schryption: byte_value["+index_col+"]["+index_row+"]="+cByte+",  cByte=" + cByte + ", sByte=" + sByte + ", new=" + (cByte^sByte));

        byte retByte = (byte) (cByte ^ sByte);
        // A byte cannot exceed 127, so only negative results fail here.
        if( retByte < 0 || retByte > 127)
        {
            throw new MalformedByteException("Invalid byte value["+index_col+"]["+index_row+"]: " + retByte);
        }
        // The key is scrambled with the byte at the current index before the offsets and indices
        // move. Reordering these steps changes every later byte.
        scrambleKey( schryptorKey[index_col][index_row]); //Scuffle the key

        incrementS_Values();
        increment();
        
        return retByte;
    }
    
    /**
     * Creates a Schryption Byte
     * @param mKey
     * @return Schryption Byte
     * @throws MalformedByteException 
     */
    private byte getSchryptionValue(byte[][] mKey) throws MalformedByteException
    {
        //((a^(b|c))^(d&e))^f
        byte sByte = (byte) ((mKey[s_col[0]][s_row[0]] ^ 
            (mKey[s_col[1]][s_row[1]] | mKey[s_col[2]][s_row[2]])) ^ 
             mKey[s_col[2]][s_row[6]] & mKey[s_col[3]][s_row[7]]);

        //get average for f
        byte avg = 0;
        for(int cnt = 0; cnt < 8; cnt++) avg += mKey[s_col[cnt]][s_row[cnt]];
        avg = (byte) (avg/8);

        if( avg >= 128 || avg < 0)
        {
        }
        else
        {
            sByte ^= avg;
        }
        
        if( sByte > 127 || sByte < 0)
        {
            throw new MalformedByteException("getSchryptionValue: Result byte is invalid: " + sByte);
        }

        return sByte;
    }
    
    /**
     * The key is scrambled using the current byte.
     * 
     * @param cByte This byte is used to scramble the Schryption Key.
     */
    private void scrambleKey(byte cByte)
    {
        for(int col = 0; col < 8; col++)
        {
            for(int row = 0; row < 8; row++)
            {
                schryptorKey[s_col[col]][s_row[row]] ^= cByte;                
            }
        }
    }

    /** 
     * This increments the Schryption Key vectors s_col[] and s_row[]
     *   in a very complicated way.
     */
    private void incrementS_Values()
    {
        for(int cnt = 0; cnt < 8; cnt++)
        {
            if( s_col_inc[cnt])
            {
                // Column offsets wrap at 8 and row offsets at 16, matching the key's dimensions.
                s_col[cnt] = (s_col[cnt] + 1) % 8;
                s_col_inc[cnt] = false;
            }            
            if( s_row_inc[cnt])
            {
                s_row[cnt] = (s_row[cnt] + 1) % 16;
                if(cnt > 0) s_row_inc[cnt] = false;
            }
        }  
        
        //  A row offset about to wrap around marks the next one for incrementing
        s_row_inc = updateIncrement( s_row_inc, s_row, 16);
        
        // Column counters move only while the last row counter is marked and one step from
        // wrapping.
        if(s_row_inc[7] && (1 + s_row[7]) % 16 == 0)
        {
            s_col_inc = updateIncrement( s_col_inc, s_col, 8);
        }
    }
    
    private static boolean[] updateIncrement( boolean[] inc_array, int[] s_vals, int mod)
    {
        inc_array[0] = true;
        // A marked counter one step from wrapping marks the next one, and the last wraps back to
        // index 0. SCH_ROW_INC serves both rows and columns.
        for(int cnt = 0; cnt < 8; cnt++)
        {
            if(inc_array[cnt])
            {
                if( (s_vals[cnt] + SCH_ROW_INC) % mod == 0)
                {
                    if( cnt + 1 >= 8 ) 
                    {
                        inc_array[0] = true; 
                    }
                    else
                    {
                        inc_array[cnt+1] = true;                    
                    }
                } 
            }
        }        
        return inc_array;
    }
    
    /** 
     * Advances the column index, moving to the next row when the column wraps around.
     */
    private void increment()
    {
        // Moving from column 7 wraps to 0 and advances the row, e.g. (7,3) becomes (0,4);
        // otherwise only the column moves.
        if( (index_col + SCH_COL_INC) % 8 < index_col)
        {
            index_row = (index_row + SCH_ROW_INC) % 16;
        }        
        index_col = (index_col + SCH_COL_INC) % 8;
    }
    
    protected int getIndexCol()
    {
        return index_col;
    }

    protected int getIndexRow()
    {
        return index_row;
    }
}
