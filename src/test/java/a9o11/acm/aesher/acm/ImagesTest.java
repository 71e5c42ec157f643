/*
 * Tests Images.getImageUrl. Position 3 must return imageUrl[3], and position 4 must throw
 * ArrayIndexOutOfBoundsException, which the expected attribute requires for the test to pass.
 */
package a9o11.acm.aesher.acm;

import static org.junit.Assert.assertEquals;

import a9o11.acm.aesher.acm.constants.Images;

import org.junit.Test;

public class ImagesTest
{
    @Test(expected=ArrayIndexOutOfBoundsException.class)
    public void givesThePictureUrlOfPositionsZeroToThree()
    {
        assertEquals("http://i.imgur.com/7ud3FCV.jpg",Images.getImageUrl(1));
        assertEquals(Images.imageUrl[3],Images.getImageUrl(3));
        Images.getImageUrl(4);
    }
}
