/*
 * Exercises the Volume constructors for SVC, DS8000 and XIV systems: null arguments, hex volume
 * IDs, I/O group names and numbers, and the exact identifier strings built for DS8000 and XIV.
 */
package com.ibm.replication.hw;

import com.ibm.csm.common.results.CmdResult;

import junit.framework.Assert;

import org.junit.Test;

public class TestVolume
{
	private static final SANVolumeController				SVC					= new SANVolumeController(
																						"00000123456",
																						"test01");

	/**
	 * io_grp0 to io_grp3 resolve to I/O groups 0 to 3 through the legacy name parser, and
	 * recovery_io_grp resolves to -1.
	 */
	private static final String[]						IO_GROUP			= { "io_grp0", "io_grp1",
				"io_grp2", "io_grp3", "recovery_io_grp"													};

	@Test
	public void testSVCVirtualDiskConstructor()
	{
		CmdResult cmd = new CmdResult("IWNR9999E");
		System.out.println(cmd.toString());

		// Each null reaches initSVCVDisk, which rejects it with NullPointerException before any
		// parsing.
		try
		{
			// null SANVolumeController
			new Volume((SANVolumeController)null, IO_GROUP[0], "0");
			Assert.fail("1. Volume constructor allowed null SANVolumeController");
		}
		catch (NullPointerException mve)
		{
		}

		try
		{
			// null IO Group
			new Volume(SVC, null, "0");
			Assert.fail("2. Volume constructor allowed null IO Group");
		}
		catch (NullPointerException mve)
		{
		}

		try
		{
			// null volume id
			new Volume(SVC, IO_GROUP[0], null);
			Assert.fail("3. Volume constructor allowed null volume id");
		}
		catch (NullPointerException mve)
		{
		}

		// The volume ID is parsed as hex with no upper bound for SVC, so 0x1234 = 4660 and
		// 0xABCDEF = 11259375 are both accepted.
		new Volume(SVC, IO_GROUP[0], "01234");
		new Volume(SVC, IO_GROUP[0], "56789");
		new Volume(SVC, IO_GROUP[0], "ABCDEF");
		try
		{
			// "fluffy" is not hex, so Integer.parseInt(volid, 16) throws NumberFormatException.
			new Volume(SVC, IO_GROUP[0], "fluffy");
			Assert.fail("5. Fluffy is not a valid integer");
		}
		catch (NumberFormatException nfe)
		{
		}
	}

	@Test
	public void testSVCVirtualDiskIOGroupFormat()
	{
		try
		{
			for (int i = 0; i < IO_GROUP.length; i++)
			{
				String ioGroup = IO_GROUP[i];
				new Volume(SVC, ioGroup, "00");
			}
		}
		catch (IOGroupNameFormatException iognfe)
		{
			Assert.fail("1. Unexpected IOGroupNameFormatException: " + iognfe.getMessage());
		}

		// "recovery" fails the decimal parse, lacks the io_grp prefix and is not recovery_io_grp,
		// so the legacy parser throws.
		try
		{
			// 2. invalid IO Group Name
			new Volume(SVC, "recovery", "00");
			Assert.fail("2. recovery is not a valid io group name");
		}
		catch (IOGroupNameFormatException iognfe)
		{
		}

		try
		{
			// 3. invalid IO Group Name
			new Volume(SVC, "", "00");
			Assert.fail("3. The empty string is not a valid io group name");
		}
		catch (IOGroupNameFormatException iognfe)
		{
		}

		// "io_grp" leaves an empty suffix and "io_grpA" leaves "A"; both fail Integer.parseInt and
		// are rethrown as IOGroupNameFormatException, while "Io_GrP0" below passes because the
		// prefix check lower-cases the name.
		try
		{
			// 4. invalid IO Group Name
			new Volume(SVC, "io_grp", "00");
			Assert.fail("4. io_grp is not a valid io group name");
		}
		catch (IOGroupNameFormatException iognfe)
		{
		}

		try
		{
			// 5. invalid IO Group Name
			new Volume(SVC, "io_grpA", "00");
			Assert.fail("5. io_grpA is not a valid io grp name");
		}
		catch (IOGroupNameFormatException iognfe)
		{
		}

		// 6. valid IO Group Name
		new Volume(SVC, "Io_GrP0", "00");

	}

	/**
	 * Plain numbers 0 to 4 parse directly; 4 is the largest I/O group normalizeVolumeIdentifier
	 * accepts for SVC types.
	 */
	@Test
	public void testSVCVirtualDiskIOGroupIDFormat()
	{
		try
		{
			for (int i = 0; i < IO_GROUP.length; i++)
			{
				new Volume(SVC, Integer.toString(i), "00");
			}
		}
		catch (IOGroupNameFormatException iognfe)
		{
			Assert.fail("1. Unexpected IOGroupNameFormatException: " + iognfe.getMessage());
		}
	}

	@Test
	public void testDS8000Volume()
	{
		DS8000 system = new DS8000("75BX451");
		// "0ffc" = 4092 splits into LSS 4092 >> 8 = 0x0F and cca 4092 & 0xff = 0xFC, each padded
		// to two hex digits and upper-cased.
		Volume volume = new Volume(system, null, "0ffc");
		Assert.assertTrue("Volid is not specified correctly",
			"DS8000:2107.BX451:VOL:0FFC".equals(volume.getIdentifier()));

		// Ensure leading zeros are still included
		volume = new Volume(system, null, "00fc");
		// For "00fc" the LSS is 0, which fillZeroes pads back to "00".
		Assert.assertTrue("Volid is not specified correctly",
			"DS8000:2107.BX451:VOL:00FC".equals(volume.getIdentifier()));
	}

	@Test(expected = IllegalArgumentException.class)
	public void testXIVVolumeBoxException()
	{
		new Volume((XIV)null, "12345");
	}

	@Test(expected = IllegalArgumentException.class)
	public void testXIVVolumeVolException()
	{
		XIV system = new XIV("112233", "daXIV", null);
		new Volume(system, null);
	}

	@Test
	public void testXIVVolume()
	{
		XIV system = new XIV("112233", "daXIV", null);
		Volume volume = new Volume(system, "12345");
		// The XIV volume ID is appended as given, with no hex parsing, after the upper-cased
		// serial.
		Assert.assertTrue("Volid is not specified correctly",
			"XIV:VOL:112233:12345".equals(volume.getIdentifier()));
	}
}
