/*
 * Stateless EJB for Obrazky entities. Beyond the generic operations, it lists an auction's
 * uploaded image files straight from the server's upload directory. It also loads the auction's
 * single preview image record from the database.
 */
package alneNix;

import entities.Drazenavec;
import entities.Obrazky;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.faces.context.ExternalContext;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class ObrazkyFacade extends AbstractFacade<Obrazky>
{

    @PersistenceContext(unitName = "DiplomkaPU")
    private EntityManager em;

    @Override
    protected EntityManager getEntityManager()
    {
        return em;
    }

    public ObrazkyFacade()
    {
        super(Obrazky.class);
    }

    /**
     * getne vse obrazky pod danou aukci
     *
     * @param aukce aukce, ke ktere se obrazky hledaji
     * @param extContext kontext pro zjisteni cesty k adresari s obrazky
     * @return list ve kterym budou fotography :)
     */
    public List<String> zobrazObrazkyKAukci(Drazenavec aukce, ExternalContext extContext)
    {
        List<String> obrazkyList = new ArrayList<>();
        File soubor = new File(extContext.getRealPath("//resources//upload") + "//" + aukce.getIdaukce().toString());
        // File.list returns null when the folder for this auction ID does not exist or cannot be
        // read, which yields an empty list; the names come in no guaranteed order.
        String[] soubory = soubor.list();
        if (soubory == null)
        {
            return obrazkyList;
        }
        for (int i = 0; i < soubory.length; i++)
        {
            // Builds web paths from the file names, e.g. auction 7 with file a.jpg gives
            // /resources/upload/7/a.jpg.
            obrazkyList.add("/resources/upload/" + aukce.getIdaukce().toString() + "/" + soubory[i]);
        }
        return obrazkyList;
    }

    public Obrazky zobrazNahledAukce(Drazenavec drazenavec)
    {
        return (Obrazky) em.createNamedQuery("Obrazky.findByIdAukce").setParameter("idaukce", drazenavec.getIdaukce()).getSingleResult();
    }

}
