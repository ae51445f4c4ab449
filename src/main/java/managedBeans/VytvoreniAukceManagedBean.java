/*
 * Session-scoped JSF bean that gathers a new auction from the form across requests and saves it in
 * one user transaction. It stores an Aukce, a Drazenavec sharing its ID and linked to the chosen
 * category, one Obrazky row per uploaded file name, and up to two videos held by VideaManagedBean.
 * Before saving, idAukce must hold a sequence value from najdiIdSekvenceAukce, and
 * zobrazVsechnyKategorie must have filled kategorieList, which the category lookup searches. After
 * a commit the form objects are replaced so another auction can be entered.
 */
package managedBeans;

import entities.Aukce;
import entities.Drazenavec;
import entities.Kategorie;
import entities.Obrazky;
import entities.Videa;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.enterprise.context.SessionScoped;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;
import javax.transaction.HeuristicMixedException;
import javax.transaction.HeuristicRollbackException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

import alneNix.AukceFacade;
import alneNix.DrazenavecFacade;
import alneNix.KategorieFacade;
import alneNix.ObrazkyFacade;
import alneNix.VideaFacade;

@Named(value = "vytvoreniAukceManagedBean")
@SessionScoped
public class VytvoreniAukceManagedBean implements Serializable
{

    @EJB
    private AukceFacade aukceFacade;
    @EJB
    private KategorieFacade kategorieFacade;
    @EJB
    private DrazenavecFacade drazenavecFacade;
    @EJB
    private VideaFacade videaFacade;
    @EJB
    private ObrazkyFacade obrazkyFacade;
    @Inject
    private ObrazkyManagedBean obrazkyManagedBean;
    @Inject
    private VideaManagedBean videaManagedBean;
    /**
     * Copy of the categories from the last zobrazVsechnyKategorie call; it is null until that
     * runs, and then the category lookup during saving fails with NullPointerException.
     */
    private List<Kategorie> kategorieList;

    private Kategorie kategorie = new Kategorie();
    private short kategorieID;
    private Drazenavec drazenavec = new Drazenavec();
    private Aukce aukce = new Aukce();
    private Integer idAukce;
    /**
     * File names of uploaded images for the auction being built; filled by setNazevObrazku and
     * emptied during saving.
     */
    private List<String> nazevObrazku = new ArrayList<>();
    private String nahledObrazku;
    /**
     * The category ID chosen in the form, as text, matched against the string form of each
     * category's ID.
     */
    private String kategorieString;

    @Resource
    UserTransaction userTransaction;

    public Integer najdiIdSekvenceAukce()
    {
        // Each call advances the database sequence and returns a new value, or -1 if it could not
        // be read.
        return aukceFacade.najdiPosledniHodnotuIDAukce();
    }

    public String ulozNovouAukci() throws NotSupportedException, SystemException, RollbackException, HeuristicMixedException, HeuristicRollbackException
    {
        try
        {
            userTransaction.begin();
            aukce.setCena(aukce.getStartovacicena()); // nastavení ceny aby se rovnala startovacicene
            aukce.setNahledaukce(nahledObrazku);// nastavení nahledu aukce
            // The ID is set by hand from idAukce rather than generated on persist, and is reused
            // for the Drazenavec and the upload folder path.
            aukce.setIdaukce(idAukce);//nastavení id aukce
            aukceFacade.create(aukce);
            drazenavec.setAukce(aukce);
            drazenavec.setIdaukce(idAukce);
            System.out.print(kategorieString);
            kategorie = najdiKategoriiPodleID(); // vezme kategorii vybranou ve formulari
            if (kategorie == null)
            {
                // This exception is not caught by the EJBException handler, so it leaves the
                // method after the finally block has rolled back the Aukce already created.
                throw new NullPointerException("Nenaslo v seznamu kategorii.");
            }
            drazenavec.setIdkategorie(kategorie);
            drazenavecFacade.create(drazenavec);
            // nastaveni obrazků
            for (Iterator<String> it = nazevObrazku.iterator(); it.hasNext();)
            {
                Obrazky obr = new Obrazky();
                obr.setIdaukce(drazenavec);
                // E.g. idAukce 12 and file foto.jpg are stored as resources/upload/12/foto.jpg.
                obr.setUrl("resources/upload/" + idAukce.toString() + "/" + it.next());
                obrazkyFacade.create(obr);
            }
            nazevObrazku.clear(); // seznam nahraných obrázků se po uložení vyprázdní
            // nastaveni videi
            if (!"".equals(videaManagedBean.getVideo1().getUrl()))
            {
                videaManagedBean.getVideo1().setIdaukce(drazenavec);
                videaFacade.create(videaManagedBean.getVideo1());
            }
            if (!"".equals(videaManagedBean.getVideo2().getUrl()))
            {
                videaManagedBean.getVideo2().setIdaukce(drazenavec);
                videaFacade.create(videaManagedBean.getVideo2());
            }
            // After commit the status is STATUS_NO_TRANSACTION, so the finally block does not roll
            // back a saved auction.
            userTransaction.commit();
            // vyprázdnění objektů, aby bylo možné uložit novou aukci
            aukce = new Aukce();
            drazenavec = new Drazenavec();
            nahledObrazku = null;
            videaManagedBean.setVideo1(new Videa());
            videaManagedBean.setVideo2(new Videa());
            FacesMessage msg = new FacesMessage("Vytvoření aukce", "Aukce byla zadána do systému.");
            FacesContext.getCurrentInstance().addMessage(null, msg);

        }
        catch (EJBException e)
        {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Vytvoření aukce", "Aukce nebyla vytvořena, protože byly použity dlouhé názvy do polí. " + e.getMessage()));
        }
        finally
        {
            // transakce, kterou chyba nechala otevřenou, se vrátí zpět, aby nezůstala na vlákně
            if (userTransaction.getStatus() != Status.STATUS_NO_TRANSACTION)
            {
                userTransaction.rollback();
            }
        }

        // The same outcome is returned on success and after an EJBException; only the message
        // shown differs.
        return "administraceMenu";
    }

    public List<Kategorie> zobrazVsechnyKategorie()
    {
        // The list is rebuilt on every call, so najdiKategoriiPodleID searches the categories from
        // the latest call.
        kategorieList = new ArrayList<>();
        List<Kategorie> res = kategorieFacade.findAll();
        kategorieList.addAll(res);
        return res;
    }

    private Kategorie najdiKategoriiPodleID()
    {
        System.out.print(kategorieString);
        for (Kategorie item : kategorieList)
        {
            System.out.print(item.getIdkategorie() + " " + item.getNazevkategorie());
            // Matches by text, e.g. a category with ID 3 matches kategorieString "3"; with no
            // match or a null kategorieString the method returns null.
            if (item.getIdkategorie().toString().equals(kategorieString))
            {
                return item;
            }
        }
        return null;
    }

    public String getNahledObrazku()
    {
        return nahledObrazku;
    }

    public void setNahledObrazku(String nahledObrazku)
    {
        this.nahledObrazku = nahledObrazku;
    }

    public List<String> getNazevObrazku()
    {
        return nazevObrazku;
    }

    public String getKategorieString()
    {
        return kategorieString;
    }

    public void setKategorieString(String kategorieString)
    {
        this.kategorieString = kategorieString;
    }

    public void setNazevObrazku(String nazevObrazku)
    {
        // Appends instead of replacing, so each upload call adds one name; the getter returns the
        // live list.
        this.nazevObrazku.add(nazevObrazku);
    }

    public Integer getIdAukce()
    {
        return idAukce;
    }

    public void setIdAukce(Integer idAukce)
    {
        this.idAukce = idAukce;
    }

    public Aukce getAukce()
    {
        return aukce;
    }

    public void setAukce(Aukce aukce)
    {
        this.aukce = aukce;
    }

    public Drazenavec getDrazenavec()
    {
        return drazenavec;
    }

    public void setDrazenavec(Drazenavec drazenavec)
    {
        this.drazenavec = drazenavec;
    }

    public Kategorie getKategorie()
    {
        return kategorie;
    }

    public void setKategorie(Kategorie kategorie)
    {
        this.kategorie = kategorie;
    }

    public short getKategorieID()
    {
        return kategorieID;
    }

    public void setKategorieID(short kategorieID)
    {
        this.kategorieID = kategorieID;
    }
}
